/*
 * Shows the genre names from ComicCache.genres as a two-column grid. onCreateView builds the view,
 * layout manager, item decoration and adapter once, copies the genre array into the adapter's
 * items and announces the inserted range. Later calls return the cached rootView without copying
 * the genres again.
 */
package app.ui.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.GenreAdapter;
import app.cache.ComicCache;
import app.comic.screens.PermissionResultFragment;

import com.belradex.hotcomic.R;

import java.util.ArrayList;
import java.util.Arrays;

public class GenreFragment extends PermissionResultFragment {

   public RecyclerView recyclerView;
   public GridLayoutManager layoutManager;
   public GenreAdapter adapter;
   public View rootView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.fragment_genre, container, false);
         recyclerView = rootView.findViewById(R.id.recycler_genre);
         layoutManager = new GridLayoutManager(this.getActivity(), 2);
         recyclerView.setLayoutManager(layoutManager);
         recyclerView.addItemDecoration(new j.b.a.a.a.a());
         adapter = new GenreAdapter();
         recyclerView.setAdapter(adapter);

         ArrayList<String> data = new ArrayList<>();
         data.addAll(Arrays.asList(ComicCache.genres));
         // The adapter was just created, so start is the size of its items before the genres are
         // added and the notification covers exactly the copied genres.
         int start = adapter.items.size();
         adapter.items.addAll(data);
         adapter.notifyItemRangeInserted(start, data.size());

      }
      return rootView;
   }

}
