package com.belradex.hotcomic;

import android.os.Bundle;

import f.b.c.h_2;

/**
 * No layout is set here, so what the screen shows comes only from the superclass and theme.
 */
public class LicenseBuilder extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
