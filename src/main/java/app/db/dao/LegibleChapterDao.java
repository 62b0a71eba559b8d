package app.db.dao;

import android.database.Cursor;

import com.belradex.hotcomic.Model.LegibleComicChapterModel;

import f.t.c;
import f.t.g_2;
import f.t.i_2;
import f.v.a.f.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LegibleChapterDao implements ChapterDao {
    public final g_2 database;
    public final c insertAdapter;

    public LegibleChapterDao(g_2 db) {
        this.database = db;
        this.insertAdapter = new c<LegibleComicChapterModel>(db) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `legibleComicChapter`(`id`,`comic_id`,`user_id`,`chapter_name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(e_2 statement, LegibleComicChapterModel legibleComicChapterModel) {
                statement.a.bindLong(1, (long) legibleComicChapterModel.getId());
                if (legibleComicChapterModel.getComic_id() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, legibleComicChapterModel.getComic_id());
                }
                if (legibleComicChapterModel.getUser_id() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, legibleComicChapterModel.getUser_id());
                }
                if (legibleComicChapterModel.getChapter_name() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, legibleComicChapterModel.getChapter_name());
                }
            }
        };
        new AtomicBoolean(false);
    }

    public int isChapterLegible(String userId, String comicId, String chapterName) {
        i_2 query = i_2.f("SELECT EXISTS (SELECT 1 FROM legibleComicChapter WHERE user_id=? AND comic_id=? AND chapter_name=?)", 3);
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
        if (chapterName == null) {
            query.F(3);
        } else {
            query.G(3, chapterName);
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
