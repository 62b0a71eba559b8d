package com.belradex.hotcomic.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;

import f.b.c.g_2;

import app.comic.core.cache.ComicCache;
import app.ui.BaseActivity;
import app.ui.CancelDialogListener;
import app.ui.ChipSelectListener;
import app.ui.DismissDialogListener;
import app.ui.GenreFilterListener;
import app.ui.SearchByNameListener;

import g.k.d.q.a$a;
import g.k.d.q.c;
import g.k.d.q.e_2;
import g.k.d.q.n_2;
import g.k.d.q.o_2;
import g.k.d.q.q;
import g.k.d.q.u.l_2;
import g.k.d.q.u.p0;
import g.k.d.q.u.t0;
import g.k.d.q.u.w;
import g.k.d.q.u.w0.m_2;
import g.k.d.q.u.x0.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FilterSearchActivity extends BaseActivity {
    public BottomNavigationView bottomNav;
    public RecyclerView recyclerView;
    public e_2 adapter;
    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_filter_search);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        bottomNav = (BottomNavigationView) findViewById(R.id.bottom_nav);

        bottomNav.a(R.menu.main_menu);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.b() {
            @Override
            public boolean k(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_filter:
                        final g_2.a builder = new g_2.a(FilterSearchActivity.this, R.style.AlertDialogStyle);
                        builder.a_5.d = "Select Category";
                        LayoutInflater inflater = getLayoutInflater();
                        View customLayout = inflater.inflate(R.layout.dialog_option, null);

                        AutoCompleteTextView categoryText = (AutoCompleteTextView) customLayout.findViewById(R.id.txt_category);
                        ChipGroup chipGroup = customLayout.findViewById(R.id.chipGroup);
                        String[] options = ComicCache.categories;
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilterSearchActivity.this,
                                android.R.layout.select_dialog_item, options);
                        categoryText.setAdapter(adapter);
                        categoryText.setOnItemClickListener(new ChipSelectListener(FilterSearchActivity.this,categoryText,inflater,chipGroup));
                        builder.a_5.p = customLayout;
                        builder.a_5.i = "Cancel";
                        builder.a_5.j = new CancelDialogListener(FilterSearchActivity.this);
                        builder.a_5.g = "Filter";
                        builder.a_5.h = new GenreFilterListener(FilterSearchActivity.this,chipGroup);
                        builder.b();
                        break;
                    case R.id.action_search:
                        final g_2.a builder2 = new g_2.a(FilterSearchActivity.this, R.style.AlertDialogStyle);
                        builder2.a_5.d = "Search";
                        LayoutInflater inflater2 = getLayoutInflater();
                        View customLayout2 = inflater2.inflate(R.layout.dialog_search, null);
                        EditText comicName = (EditText) customLayout2.findViewById(R.id.edt_search);
                        builder2.a_5.p = customLayout2;
                        builder2.a_5.i = "Cancel";
                        builder2.a_5.j = new DismissDialogListener(FilterSearchActivity.this);
                        builder2.a_5.g = "Search";
                        builder2.a_5.h = new SearchByNameListener(FilterSearchActivity.this,comicName);
                        builder2.b();
                        break;
                }
                return true;
            }
        });

        // reference to the "Comic" node of the realtime database
        g.k.d.q.h_2 database = g.k.d.q.h_2.a();
        synchronized (database) {
            if (database.c == null) {
                Objects.requireNonNull(database.a_5);
                database.c = w.a(database.b, database.a_5, database);
            }
        }
        m_2.b("Comic");
        l_2 comicPath = new l_2("Comic");
        adapter = new e_2(database.c, comicPath);
        showProgressDialog("Loading...");
        o_2 query = adapter;
        q listener = new q() {


            public List<Comic> comics =new ArrayList<>();
            @Override
            public void a(c databaseError) {
                Toast.makeText(FilterSearchActivity.this, "" + databaseError.b, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void b(g.k.d.q.b snapshot) {

                Iterator<g.k.d.q.w.m_2> iterator = snapshot.a_5.iterator();
                g.k.d.q.a iterable = new g.k.d.q.a(snapshot, iterator);
                a$a iterator1 = new a$a(iterable);
                while (iterator1.hasNext()) {
                    Comic model = g.k.d.q.u.w0.n.a.b(((g.k.d.q.b) iterator1.next()).a_5.a.getValue(), Comic.class);
                    comics.add(model);
                }
                FilterSearchActivity.this.dismissProgressDialog();
                ComicCache.comics =comics;
            }
        };

        // register the value listener and keep track of it
        p0 registration = new p0(query.a_5, new g.k.d.q.l_2(query, listener), new k_2(query.b, query.c));
        t0 eventManager = t0.b;
        synchronized (eventManager.a) {
            List<g.k.d.q.u.j_2> registrations = eventManager.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                eventManager.a.put(registration, registrations);
            }
            registrations.add(registration);
            if (!registration.e().c()) {
                g.k.d.q.u.j_2 defaultRegistration = registration.a(k_2.a(registration.e().a_5));
                List<g.k.d.q.u.j_2> defaultRegistrations = eventManager.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    eventManager.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c = true;
            g.k.d.q.u.w0.l_2.b(!registration.g(), "");
            g.k.d.q.u.w0.l_2.b(registration.b == null, "");
            registration.b = eventManager;
        }
        query.a_5.l(new n_2(query, registration));

    }


}
