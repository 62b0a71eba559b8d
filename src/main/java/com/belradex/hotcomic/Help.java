package com.belradex.hotcomic;

import android.os.Bundle;

import f.b.c.h_2;

/**
 * Activity whose only work is showing the activity_help layout.
 */
public class Help extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
