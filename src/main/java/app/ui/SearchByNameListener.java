package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.activities.FilterSearchActivity;

import app.ui.adapter.ComicListAdapter;
import app.cache.ComicCache;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A class implementing the OnClickListener interface to handle the event of clicking the search by name button.
 * Shows the cached comics whose names contain the entered text, ignoring case.
 */
public class SearchByNameListener implements DialogInterface.OnClickListener {
    
    public final FilterSearchActivity activity; 
    public final EditText searchInput; 

    /**
     * Constructs a new SearchByNameListener object.
     *
     * @param activity The activity that owns this listener.
     */
    public SearchByNameListener(FilterSearchActivity activity, EditText searchInput) {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    /**
     * Called when the user clicks the search by name button.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        String query = searchInput.getText().toString();
        ArrayList<Comic> results = new ArrayList<>();
        // The search runs over the shared ComicCache.comics list, not the list currently shown.
        // Comics with a null Name are skipped.
        Iterator<Comic> iterator = ComicCache.comics.iterator();
        while (iterator.hasNext()) {
            Comic comic = iterator.next();
            String name = comic.Name;
            if (name != null) {
                // Case-insensitive check whether the name contains the query
                boolean matches = false;
                int length = query.length();
                // An empty query matches every named comic.
                if (length == 0) {
                    matches = true;
                } else {
                    char lower = Character.toLowerCase(query.charAt(0));
                    char upper = Character.toUpperCase(query.charAt(0));
                    // Each start position is tried from the last possible one down to 0. A query
                    // longer than the name runs no iteration and does not match. Example: "man" in
                    // "Batman" checks start 3 first and matches there.
                    for (int start = name.length() - length; start >= 0; start--) {
                        char current = name.charAt(start);
                        // The cheap first-character test, in either case, guards the full
                        // case-insensitive regionMatches call.
                        if ((current == lower || current == upper)
                                && name.regionMatches(true, start, query, 0, length)) {
                            matches = true;
                            break;
                        }
                    }
                }
                if (matches) {
                    results.add(comic);
                }
            }
        }
        if (results.size() > 0) {
            activity.recyclerView.setAdapter(new ComicListAdapter(activity.getBaseContext(), results));
        } else {
            // With no match the current adapter is left as it was.
            Toast.makeText(activity, "No result", Toast.LENGTH_SHORT).show();
        }
    }
}
