/*
 * Shows the user's favorite comics from the local Room database in a three-column grid and reloads
 * them on every resume. The view hierarchy is inflated once and kept in rootView, and onResume
 * does nothing until that has happened. Each resume queries the table through the DAO's database
 * and copies every row into a model list. It then swaps in a new adapter and switches between the
 * grid and an empty-state message, depending on whether any rows came back.
 */
package app.comic.screens;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belradex.hotcomic.Model.FavoriteComicModel;
import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.MainActivity;

import app.db.dao.FavoriteComicDao_Impl;
import app.ui.adapter.FavoriteComicAdapter;
import app.ui.recycler.EmptyMessageView;

import j.b.a.a.a.b;

import java.util.ArrayList;

public class FavoriteComicFragment extends PermissionResultFragment {
    public View rootView;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public FavoriteComicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because rootView is cached, later calls return the same views, so the recycler is not
        // set up again and the decoration is added only on first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favorite_comic, container, false);
            recyclerView = rootView.findViewById(R.id.recycler_comic);
            layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new b());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            // Read all favorite comics from the local database
            FavoriteComicDao_Impl dao = (FavoriteComicDao_Impl) MainActivity.database.favoriteComicDao();
            // The query has no bind arguments, hence the 0. It returns every row unfiltered, in
            // whatever order the database yields them.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from favoriteComic", 0);
            Cursor cursor = dao.database.query(query);
            ArrayList<FavoriteComicModel> models;
            try {
                // If the table lacks any of these columns, the lookup throws
                // IllegalArgumentException, and the finally block still closes the cursor and
                // releases the query.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int imageIndex = cursor.getColumnIndexOrThrow("image");
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                int genreIndex = cursor.getColumnIndexOrThrow("genre");
                int comicIdIndex = cursor.getColumnIndexOrThrow("comic_id");
                int userIdIndex = cursor.getColumnIndexOrThrow("user_id");
                // The list is presized to the row count. An empty table leaves it empty, which
                // later brings up the empty message.
                models = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FavoriteComicModel model = new FavoriteComicModel();
                    model.setId(cursor.getInt(idIndex));
                    model.setImage(cursor.getString(imageIndex));
                    model.setName(cursor.getString(nameIndex));
                    model.setGenre(cursor.getString(genreIndex));
                    model.setComic_id(cursor.getString(comicIdIndex));
                    model.setUser_id(cursor.getString(userIdIndex));
                    models.add(model);
                }
            } finally {
                // The cursor must be closed and the query released back to Room's pool even when
                // reading a row fails.
                cursor.close();
                query.release();
            }
            adapter = new FavoriteComicAdapter(models, getActivity());
            recyclerView.setAdapter(adapter);
            // The empty-state view is rebuilt over rootView on every resume. Each block below
            // fills the icon, title or message only when the empty layout is present.
            EmptyMessageView messageView = new EmptyMessageView(getActivity(), (ViewGroup) rootView);
            if (!messageView.isNull(messageView.emptyLayout)) {
                messageView.iconView = messageView.parentView.findViewById(R.id.empty_icon);
                messageView.iconView.setImageResource(R.drawable.heart_icon_48);
            }
            if (!messageView.isNull(messageView.emptyLayout)) {
                messageView.titleView = messageView.parentView.findViewById(R.id.empty_title);
                messageView.titleView.setText("Belum ada favorit");
            }
            if (!messageView.isNull(messageView.emptyLayout)) {
                messageView.messageText = messageView.parentView.findViewById(R.id.empty_message);
                messageView.messageText.setText("Semua komik favorit akan muncul di sini, sehingga Anda dapat melihatnya dengan mudah kapan saja.");
            }

            // With zero favorites, the message container is shown and the grid hidden; otherwise
            // the grid is shown and the message hidden. Removing the last favorite elsewhere
            // therefore switches the screen on the next resume.
            if (adapter.getItemCount() == 0) {
                messageView.getMessageContainer().setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                messageView.getMessageContainer().setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
