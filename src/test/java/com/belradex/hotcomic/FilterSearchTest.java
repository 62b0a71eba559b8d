/*
 * Starts FilterSearchActivity on an empty ComicCache and waits for the six comics to load. It then
 * drives the bottom-navigation dialogs: a genre filter picked through the category field's item
 * listener, and name searches. A matching search replaces the list, and one with no match leaves
 * it with a "No result" toast.
 */
package com.belradex.hotcomic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belradex.hotcomic.activities.FilterSearchActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cache.ComicCache;
import app.ui.adapter.ComicListAdapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FilterSearchTest extends AppTest {
    FilterSearchActivity screen;

    AlertDialog menu(int item) {
        // Selecting the item opens a dialog, and the latest dialog shown is taken as the one for
        // that item.
        screen.bottomNav.setSelectedItemId(item);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    List<String> shown() {
        // Reads names from the adapter's own list, so no layout is needed.
        return ((ComicListAdapter) screen.recyclerView.getAdapter()).comics.stream().map(c -> c.Name).collect(Collectors.toList());
    }

    void search(String name) {
        AlertDialog dialog = menu(R.id.action_search);
        ((EditText) dialog.findViewById(R.id.edt_search)).setText(name);
        press(dialog);
    }

    static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button posted before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersByGenreChipsAndSearchesByName() {
        // An empty cache makes the activity fetch the comics, which the wait below sees as six
        // entries.
        ComicCache.comics = new ArrayList<>();
        screen = start(FilterSearchActivity.class, new Intent());
        assertTrue(idleUntil(() -> ComicCache.comics.size() == 6 && !screen.progressDialog.isShowing()));

        AlertDialog filter = menu(R.id.action_filter);
        AutoCompleteTextView category = filter.findViewById(R.id.txt_category);
        TextView picked = new TextView(screen);
        picked.setText("Fantasy");
        // Calls the listener directly with a view whose text is "Fantasy", as if that entry had
        // been chosen from the drop-down.
        category.getOnItemClickListener().onItemClick(null, picked, 3, 3);
        press(filter);
        assertEquals(List.of("Blade of the Morning", "Echoes of the Valley"), shown());

        search("STATION");
        // The upper-case query still finds Deep Station, so matching ignores case.
        assertEquals(List.of("Deep Station"), shown());
        search("Dragon");
        assertEquals("No result", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Deep Station"), shown());
    }
}
