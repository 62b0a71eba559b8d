/*
 * Shows comics in a vertical list that grows page by page, with a header row placed before the
 * first comic of each new initial letter. onCreateView builds the view once, requests the first
 * page through loadComics and attaches an InfiniteScrollListener, which raises page and calls
 * loadComics again as the user nears the end. The fields page, loading and sectionLetters are
 * shared by the fragment, its response callback and the listener. The adapter is attached to the
 * RecyclerView only after the first successful response.
 */
package app.ui.browse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ComicAdapter;
import app.api.AlphabetComicsRequester;
import app.api.ComicApiService;
import app.db.dao.ResponseCallback;
import app.comic.screens.PermissionResultFragment;

import com.belradex.hotcomic.Model.Comic;
import com.belradex.hotcomic.R;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public class ComicListFragment extends PermissionResultFragment {
   public static final int DEFAULT_SECTION = 0;
   public int totalItemCount = 0;
   public boolean loading = false;
   /**
    * The listener asks for the next page once the item count is at most the last visible position
    * plus this value, so with 100 the request starts well before the end is reached.
    */
   public int visibleThreshold = 100;
   public int page = 1;
   public View rootView;
   public ComicAdapter adapter;
   /**
    * Letters that already have a header, kept across every loaded page, so a letter whose comics
    * span two pages gets only one header.
    */
   public ArrayList<String> sectionLetters = new ArrayList<>();
   public int lastVisibleItem;
   public Boolean firstLoad = true;
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // The view is built only once and the cached rootView is returned afterwards, so the adapter
      // and the loaded pages are not rebuilt or requested again.
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.fragment_comic_list, container, false);
         RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
         recyclerView.setHasFixedSize(true);
         final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
         recyclerView.setLayoutManager(layoutManager);
         layoutManager.setOrientation(RecyclerView.VERTICAL);
         adapter = new ComicAdapter(getActivity());
         loadComics();
         recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager));
      }
      return rootView;
   }

   /**
    * Does not set loading itself; the scroll listener sets it before calling, while the first call
    * from onCreateView runs with loading still false.
    */
   public final void loadComics() {
      ComicApiService comicApiService = new ComicApiService(getActivity());
      ResponseCallback responseCallback = new ResponseCallback() {
         @Override
         public void onSuccess(Object object) {
            @SuppressWarnings("unchecked")
            ArrayList<Comic> comics = (ArrayList<Comic>) object;
            int length = comics.size();
            String currentSection = "";
            ArrayList<Comic> list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
               Comic model = comics.get(i);
               model.isSection = false;
               // Assumes every comic Name is non-empty, since the header letter is taken from its
               // first character.
               char firstChar = model.Name.charAt(0);
               String incomingSection = String.valueOf(firstChar).toUpperCase();
               // Insert a header row the first time a new initial letter appears
               if (!TextUtils.equals(currentSection, incomingSection)
                  && !sectionLetters.contains(incomingSection)) {
                  // Example: names Akira, Bleach, blame give rows A header, Akira, B header,
                  // Bleach, blame, because "b" upper-cases to the existing B.
                  currentSection = incomingSection;
                  sectionLetters.add(incomingSection);
                  list.add(new Comic(incomingSection, true));
               }
               list.add(model);
            }
            // start is the old size, so only the appended rows, headers included, are announced:
            // with 40 items and 25 new rows, positions 40 to 64.
            int start = adapter.items.size();
            adapter.items.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
            loading = false;
            // Only the first response attaches the adapter; later responses rely on the range
            // notification above.
            if (firstLoad) {
               firstLoad = false;
               RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
               recyclerView.setAdapter(adapter);
            }
         }

         @Override
         public void onError(VolleyError error) {
            // Clearing loading here lets a later downward scroll request a page again.
            loading = false;
            Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
         }
      };
      AlphabetComicsRequester requester
         = new AlphabetComicsRequester(comicApiService, page, responseCallback);
      comicApiService.refreshAccessToken(requester);

   }
}
