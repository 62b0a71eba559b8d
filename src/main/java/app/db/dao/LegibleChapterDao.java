/*
 * Data access for the legibleComicChapter table through Room. Each row links a user, a comic and a
 * chapter name. The constructor builds an insert adapter that writes a LegibleComicChapterModel
 * with INSERT OR ABORT. isChapterLegible runs a prepared EXISTS query on the calling thread and
 * returns 1 when a matching row is present and 0 otherwise. Every query borrows a RoomSQLiteQuery
 * from Room's pool and must give it back.
 */
package app.db.dao;

import android.database.Cursor;

import com.belradex.hotcomic.Model.LegibleComicChapterModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LegibleChapterDao implements ChapterDao {
    public final RoomDatabase database;
    /**
     * A prepared insert for LegibleComicChapterModel rows; each bind call fills the four
     * placeholders of createQuery in order.
     */
    public final EntityInsertionAdapter insertAdapter;

    public LegibleChapterDao(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<LegibleComicChapterModel>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new model with id 0 lets SQLite
                // choose the id when the column is an integer primary key. OR ABORT makes a
                // constraint clash fail the statement.
                return "INSERT OR ABORT INTO `legibleComicChapter`(`id`,`comic_id`,`user_id`,`chapter_name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LegibleComicChapterModel legibleComicChapterModel) {
                // Placeholders are 1-based: 1 is the id, then 2 comic_id, 3 user_id and 4
                // chapter_name, matching the column list of the insert.
                statement.bindLong(1, legibleComicChapterModel.getId());
                // A null Java string is bound as SQL NULL, because bindString does not accept
                // null.
                if (legibleComicChapterModel.getComic_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, legibleComicChapterModel.getComic_id());
                }
                if (legibleComicChapterModel.getUser_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, legibleComicChapterModel.getUser_id());
                }
                if (legibleComicChapterModel.getChapter_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, legibleComicChapterModel.getChapter_name());
                }
            }
        };
    }

    public int isChapterLegible(String userId, String comicId, String chapterName) {
        // EXISTS always yields exactly one row holding 0 or 1. The 3 tells acquire how many
        // arguments the query holds.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM legibleComicChapter WHERE user_id=? AND comic_id=? AND chapter_name=?)", 3);
        // A null argument is bound as NULL. Because "user_id = NULL" is never true in SQL, any
        // null argument makes the result 0 even for rows whose column is NULL.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (comicId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, comicId);
        }
        if (chapterName == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, chapterName);
        }
        Cursor cursor = this.database.query(query);
        try {
            // For user "u1", comic "c1" and chapter "Chapter 2", the result is 1 if any row has
            // all three values and 0 if none does. An empty cursor also yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before release so that the pooled query object is not handed
            // out again while a cursor built from it is still open.
            cursor.close();
            query.release();
        }
    }
}
