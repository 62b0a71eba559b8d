package app.db.dao;

import android.database.Cursor;

import com.belradex.hotcomic.Model.FavoriteComicModel;

import f.t.b;
import f.t.c;
import f.t.g_2;
import f.t.i_2;
import f.v.a.f.e_2;

public final class FavoriteComicDao2 implements FavoriteComicDao {
    public final g_2 database;
    public final c insertAdapter;
    public final b deleteAdapter;

    public FavoriteComicDao2(g_2 db) {
        this.database = db;
        this.insertAdapter = new c<FavoriteComicModel>(db) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `favoriteComic`(`id`,`image`,`name`,`genre`,`comic_id`,`user_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(e_2 statement, FavoriteComicModel favoriteComicsModel) {
                statement.a.bindLong(1, (long) favoriteComicsModel.getId());
                if (favoriteComicsModel.getImage() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, favoriteComicsModel.getImage());
                }
                if (favoriteComicsModel.getName() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, favoriteComicsModel.getName());
                }
                if (favoriteComicsModel.getGenre() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, favoriteComicsModel.getGenre());
                }
                if (favoriteComicsModel.getComic_id() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, favoriteComicsModel.getComic_id());
                }
                if (favoriteComicsModel.getUser_id() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, favoriteComicsModel.getUser_id());
                }
            }
        };
        this.deleteAdapter = new b<FavoriteComicModel>(db) {
            @Override
            public String b() {
                return "DELETE FROM `favoriteComic` WHERE `id` = ?";
            }
        };
    }

    public int isFavorite(String userId, String comicId) {
        i_2 query = i_2.f("SELECT EXISTS (SELECT 1 FROM favoriteComic WHERE user_id=? AND comic_id=?)", 2);
        if (userId == null) {
            query.F(1);
        } else {
            query.G(1, userId);
        }
        if (comicId == null) {
            query.F(2);
        } else {
            query.G(2, comicId);
        }
        Cursor cursor = this.database.k(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.H();
        }
    }
}
