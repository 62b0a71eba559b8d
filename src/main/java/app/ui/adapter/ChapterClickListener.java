/*
 * Handles a tap on a chapter row. It stores the chapter and its position in the static ComicCache,
 * and records the chapter as read for the logged-in user in the local database if no record exists
 * yet. It then refreshes the access token and, through ComicViewRequester, either opens
 * ViewComicActivity for the comic or shows an error toast. The database write happens before the
 * network call, so the chapter stays marked as read even when the refresh fails.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.api.ComicApiService;
import app.api.ComicViewRequester;
import app.cache.ComicCache;
import app.db.dao.ChapterDao;
import app.db.dao.ItemClickListener;
import app.db.dao.LegibleChapterDao;
import app.db.dao.ResponseCallback;

import com.belradex.hotcomic.Model.Chapter;
import com.belradex.hotcomic.Model.LegibleComicChapterModel;
import com.belradex.hotcomic.Model.LoginModel;
import com.belradex.hotcomic.activities.MainActivity;
import com.belradex.hotcomic.activities.ViewComicActivity;

import android.widget.Toast;
import com.android.volley.VolleyError;
import com.belradex.hotcomic.R;

public class ChapterClickListener implements ItemClickListener {
    public final ChapterListAdapter adapter;
    public final LoginModel loginModel;

    public ChapterClickListener(ChapterListAdapter adapter, LoginModel loginModel) {
        this.adapter = adapter;
        this.loginModel = loginModel;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the holder's current adapter position and indexes the adapter's
        // live chapter list.
        Chapter currentChapter = adapter.chapters.get(position);
        ComicCache.currentChapter = currentChapter;
        ComicCache.currentIndex = position;

        ChapterDao chapterDao = MainActivity.database.chapterDao();
        int checkChapter = chapterDao.isChapterLegible(
                loginModel.getUserId(), adapter.comicId, currentChapter.Name);

        // Only a result of exactly 1 counts as already read. Any other value inserts a row keyed
        // by user id, comic id and chapter name, so the row is written only when the check does
        // not report it.
        if (checkChapter != 1) {
            LegibleComicChapterModel legibleComicChapterModel = new LegibleComicChapterModel();
            legibleComicChapterModel.setUser_id(loginModel.getUserId());
            legibleComicChapterModel.setComic_id(adapter.comicId);
            legibleComicChapterModel.setChapter_name(currentChapter.Name);

            LegibleChapterDao legibleChapterDao = (LegibleChapterDao) MainActivity.database.chapterDao();
            // insert the read chapter inside a transaction
            legibleChapterDao.database.beginTransaction();
            // The finally makes endTransaction() run even when insert() throws.
            try {
                legibleChapterDao.insertAdapter.insert(legibleComicChapterModel);
                legibleChapterDao.database.setTransactionSuccessful();
            } finally {
                legibleChapterDao.database.endTransaction();
            }
        }

        ComicApiService service = new ComicApiService(this.adapter.context);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                Intent i = new Intent(ChapterClickListener.this.adapter.context, ViewComicActivity.class);
                i.putExtra("comic_id", ChapterClickListener.this.adapter.comicId);
                // NEW_TASK lets startActivity succeed when the adapter's context is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ChapterClickListener.this.adapter.context.startActivity(i);
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the user stays on the chapter list, and the read record written above
                // is not undone.
                Toast.makeText(adapter.context, R.string.error_occured, Toast.LENGTH_SHORT).show();
            }
        };


        service.refreshAccessToken(new ComicViewRequester(service, adapter.comicId, callback));
    }
}
