/*
 * Defines an activity whose onCreate only calls the superclass and sets no layout or view.
 */
package com.belradex.hotcomic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LicenseBuilder extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
