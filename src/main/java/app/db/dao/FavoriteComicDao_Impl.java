/*
 * Room-style data access for the favoriteComic table. The constructor prepares two statement
 * adapters on the given database: one inserts all six columns of a FavoriteComicModel, and the
 * other deletes a row by id. isFavorite runs a pooled query that checks whether a user has a given
 * comic stored. Nothing in this class runs the adapters; callers use the public fields.
 */
package app.db.dao;

import android.database.Cursor;

import com.belradex.hotcomic.Model.FavoriteComicModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteComicDao_Impl implements FavoriteComicDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public FavoriteComicDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<FavoriteComicModel>(db) {
            @Override
            public String createQuery() {
                // With INSERT OR ABORT, a row whose id already exists makes the insert fail and
                // undoes the statement; the old row is not replaced.
                return "INSERT OR ABORT INTO `favoriteComic`(`id`,`image`,`name`,`genre`,`comic_id`,`user_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteComicModel favoriteComicsModel) {
                // id is a primitive int, so it is always bound. The string columns below bind NULL
                // when their getter returns null.
                statement.bindLong(1, favoriteComicsModel.getId());
                if (favoriteComicsModel.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favoriteComicsModel.getImage());
                }
                if (favoriteComicsModel.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoriteComicsModel.getName());
                }
                if (favoriteComicsModel.getGenre() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, favoriteComicsModel.getGenre());
                }
                if (favoriteComicsModel.getComic_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, favoriteComicsModel.getComic_id());
                }
                if (favoriteComicsModel.getUser_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, favoriteComicsModel.getUser_id());
                }
            }
        };
        // Only id is bound, so two favourites with the same user and comic but different ids are
        // separate rows to delete.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FavoriteComicModel>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favoriteComic` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteComicModel favoriteComicsModel) {
                statement.bindLong(1, favoriteComicsModel.getId());
            }
        };
    }

    public int isFavorite(String userId, String comicId) {
        // EXISTS makes the query return one row holding 1 or 0. The 2 is the number of arguments
        // bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favoriteComic WHERE user_id=? AND comic_id=?)", 2);
        // A null argument binds NULL, and user_id = NULL is never true in SQL, so a null user or
        // comic always gives 0.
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
        Cursor cursor = this.database.query(query);
        try {
            // With no row the method falls back to 0, so the result is 1 for a match and 0
            // otherwise.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query is handed back to RoomSQLiteQuery's pool even if
            // reading throws. The query must not be used after release.
            cursor.close();
            query.release();
        }
    }
}
