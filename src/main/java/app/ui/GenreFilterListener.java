package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.activities.FilterSearchActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.adapter.ComicListAdapter;
import app.cache.ComicCache;

import java.util.ArrayList;
import java.util.Collections;

/**
* The class that handles the genre filter functionality in the FilterSearchActivity.
*/
public class GenreFilterListener implements DialogInterface.OnClickListener {
  public final FilterSearchActivity activity;
  public final ChipGroup chipGroup;

  
  public GenreFilterListener(FilterSearchActivity activity, ChipGroup chipGroup) {
    this.activity = activity;
    this.chipGroup = chipGroup;
  }

  
  @Override public void onClick(DialogInterface dialog, int which) {
    // Create an ArrayList to hold the selected genres
    ArrayList<String> category = new ArrayList<>();
    // Create a StringBuilder to build the genre filter string
    StringBuilder genreFilter = new StringBuilder("");
    
    // Loop through each chip in the chipGroup
    for (int i = 0; i < chipGroup.getChildCount(); i++) {
      // Get the chip at the current index
      Chip chip = (Chip) chipGroup.getChildAt(i);
      // Add the chip's text to the ArrayList
      category.add(chip.getText().toString());
    }
    // Sort the ArrayList in alphabetical order
    Collections.sort(category);

    // Add each selected genre to the genre filter string
    for (String genre : category) {
      // Chip texts are sorted and joined with commas, then matched as one substring of Category.
      // Example: chips Romance and Action give "Action,Romance", which matches
      // "Action,Romance,Drama" but not "Romance,Action".
      genreFilter.append(genre).append(",");
    }
    // Remove the last comma from the genre filter string
    if (genreFilter.length() > 0) {
      // This drops the trailing comma. With no chips the filter stays empty, and every comic with
      // a non-null Category matches.
      genreFilter.setLength(genreFilter.length() - 1);
    }

    // Search for comics that match the genre filter
    String filter = genreFilter.toString();
    ArrayList<Comic> results = new ArrayList<>();
    for (Comic comic : ComicCache.comics) {
      String genres = comic.Category;
      if (genres != null && genres.contains(filter)) {
        results.add(comic);
      }
    }
    if (results.size() > 0) {
      activity.recyclerView.setAdapter(new ComicListAdapter(activity.getBaseContext(), results));
    } else {
      // With no match the current adapter stays in place.
      Toast.makeText(activity, "No result", Toast.LENGTH_SHORT).show();
    }
  }
}
