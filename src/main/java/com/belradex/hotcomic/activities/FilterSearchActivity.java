/*
 * Comic browsing screen with a bottom menu that opens either a category filter dialog or a name
 * search dialog. At start-up it subscribes to the "Comic" node of the Firebase Realtime Database,
 * copies every child into a list and publishes that list as ComicCache.comics, showing a progress
 * dialog until the first answer. The dialogs only gather input: ChipSelectListener,
 * GenreFilterListener and SearchByNameListener receive the chip group or text field and act when
 * the user picks a category, presses Filter or presses Search.
 */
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

import androidx.appcompat.app.AlertDialog;

import app.cache.ComicCache;
import app.ui.BaseActivity;
import app.ui.CancelDialogListener;
import app.ui.ChipSelectListener;
import app.ui.DismissDialogListener;
import app.ui.GenreFilterListener;
import app.ui.SearchByNameListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FilterSearchActivity extends BaseActivity {
    public BottomNavigationView bottomNav;
    public RecyclerView recyclerView;
    public DatabaseReference comicReference;
    /**
     * Empty: this screen does nothing with a permission result.
     */
    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_search);
        recyclerView = findViewById(R.id.recycler_filter_search);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        bottomNav = findViewById(R.id.bottom_nav);

        // The menu is inflated in code, so its items, including action_filter and action_search,
        // come from main_menu.
        bottomNav.inflateMenu(R.menu.main_menu);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_filter:
                        // A new dialog and layout are built on every tap, so chips from an earlier
                        // filter dialog are not carried over.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(FilterSearchActivity.this, R.style.AlertDialogStyle);
                        builder.setTitle("Select Category");
                        LayoutInflater inflater = getLayoutInflater();
                        View customLayout = inflater.inflate(R.layout.dialog_option, null);

                        AutoCompleteTextView categoryText = customLayout.findViewById(R.id.txt_category);
                        ChipGroup chipGroup = customLayout.findViewById(R.id.chipGroup);
                        // Suggestions come from ComicCache.categories as it stands at the moment
                        // the dialog opens.
                        String[] options = ComicCache.categories;
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilterSearchActivity.this,
                                android.R.layout.select_dialog_item, options);
                        categoryText.setAdapter(adapter);
                        categoryText.setOnItemClickListener(new ChipSelectListener(FilterSearchActivity.this,categoryText,inflater,chipGroup));
                        builder.setView(customLayout);
                        builder.setNegativeButton("Cancel", new CancelDialogListener(FilterSearchActivity.this));
                        // The positive button receives the chip group itself, so the filter works
                        // from the chips present when Filter is pressed.
                        builder.setPositiveButton("Filter", new GenreFilterListener(FilterSearchActivity.this,chipGroup));
                        builder.show();
                        break;
                    case R.id.action_search:
                        final AlertDialog.Builder searchBuilder = new AlertDialog.Builder(FilterSearchActivity.this, R.style.AlertDialogStyle);
                        searchBuilder.setTitle("Search");
                        LayoutInflater searchInflater = getLayoutInflater();
                        View searchLayout = searchInflater.inflate(R.layout.dialog_search, null);
                        EditText comicName = searchLayout.findViewById(R.id.edt_search);
                        searchBuilder.setView(searchLayout);
                        searchBuilder.setNegativeButton("Cancel", new DismissDialogListener(FilterSearchActivity.this));
                        // The listener gets the EditText itself rather than its text, because
                        // nothing has been typed when the dialog is built.
                        searchBuilder.setPositiveButton("Search", new SearchByNameListener(FilterSearchActivity.this,comicName));
                        searchBuilder.show();
                        break;
                }
                // Returning true marks the tapped item as selected in the bottom bar.
                return true;
            }
        });

        // reference to the "Comic" node of the realtime database
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        comicReference = database.getReference("Comic");
        // The progress dialog stays up until the listener answers, with either data or an error.
        showProgressDialog("Loading...");
        ValueEventListener listener = new ValueEventListener() {


            // One list, held by the listener and reused for every update.
            public List<Comic> comics =new ArrayList<>();
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The database error text is shown, and the progress dialog is closed so the
                // screen is not left blocked.
                Toast.makeText(FilterSearchActivity.this, "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                FilterSearchActivity.this.dismissProgressDialog();
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Clearing first makes each snapshot replace the list instead of adding to it.
                // After the first update ComicCache.comics is this same list, unless something
                // else replaces it, so every later update changes it in place.
                comics.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is mapped onto Comic by field name through Firebase's object
                    // mapping.
                    Comic model = child.getValue(Comic.class);
                    comics.add(model);
                }
                FilterSearchActivity.this.dismissProgressDialog();
                ComicCache.comics =comics;
            }
        };

        // register the value listener and keep track of it
        comicReference.addValueEventListener(listener);

    }


}
