// Stand-in for com.mikepenz:aboutlibraries' licence screen: a plain list of the libraries the app's
// define_* string resources name (the library's auto-detection source).
package com.mikepenz.aboutlibraries.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LibsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        if (getIntent().getBooleanExtra("autoDetect", false)) {
            try {
                for (Field field : Class.forName(getPackageName() + ".R$string").getFields()) {
                    String name = field.getName();
                    if (!name.startsWith("define_plu_")) continue;
                    String[] parts = name.substring(11).split("__");
                    names.add(parts[0].replace('_', '.') + ":" + parts[1].replace('_', '-'));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // A bare list of group:artifact names, whereas the library's own screen shows each
        // library's author, version and licence.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
