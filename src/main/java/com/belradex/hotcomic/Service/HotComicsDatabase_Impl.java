package com.belradex.hotcomic.Service;

import android.content.Context;

import f.t.f_2;
import f.t.h_2;

import app.db.dao.ChapterDao;
import app.db.dao.FavoriteComicDao;
import app.db.dao.FavoriteComicDao2;
import app.db.dao.LegibleChapterDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database over the favoriteComic and legibleComicChapter tables. Each DAO is created at
 * most once.
 */
public final class HotComicsDatabase_Impl extends HotComicsDatabase {
  /**
   * Volatile, so the unlocked first read in the getter sees a fully built DAO.
   */
  public volatile FavoriteComicDao favoriteComicDao;

  public volatile ChapterDao legibleComicChapterDao;

  @Override
  public f.v.a.c f(f.t.a config) {
    // The first hash passed below must equal the one written to room_master_table in a(). Changing
    // either alone breaks the match.
    final h_2 openCallback = new h_2(config, new h_2.a(1) {
      @Override
      public void a(f.v.a.b _db) {
        ((f.v.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `favoriteComic` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `genre` TEXT, `comic_id` TEXT, `user_id` TEXT, PRIMARY KEY(`id`))");
        ((f.v.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `legibleComicChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comic_id` TEXT, `user_id` TEXT, `chapter_name` TEXT)");
        ((f.v.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((f.v.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3805d1bdb9144099e5fc92b109763309\")");
      }

      @Override
      public void b(f.v.a.b _db) {
        ((f.v.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `favoriteComic`");
        ((f.v.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `legibleComicChapter`");
      }

      // Reads the list size once, so the list must not change while this runs.
      @Override
      public void c(f.v.a.b _db) {
        // registered callbacks are only null-checked here
        if (HotComicsDatabase_Impl.this.g_4 != null) {
          for (int _i = 0, _size = HotComicsDatabase_Impl.this.g_4.size(); _i < _size; _i++) {
            Objects.requireNonNull(HotComicsDatabase_Impl.this.g_4.get(_i));
          }
        }
      }

      // a_5 is assigned before i(_db) and the registered callbacks run. Reordering would let them
      // run while a_5 still holds its earlier value.
      @Override
      public void d(f.v.a.b _db) {
        HotComicsDatabase_Impl.this.a_5 = _db;
        HotComicsDatabase_Impl.this.i(_db);
        if (HotComicsDatabase_Impl.this.g_4 != null) {
          for (int _i = 0, _size = HotComicsDatabase_Impl.this.g_4.size(); _i < _size; _i++) {
            HotComicsDatabase_Impl.this.g_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void g(f.v.a.b _db) {
        // Expected schema for favoriteComic. Each entry must mirror a column of the CREATE
        // statement in a(). Only id is flagged, matching its NOT NULL primary key. Changing one
        // side without the other makes opening throw. The capacity is six, one per column.
        final HashMap<String, f.t.l.b.a> _columnsFavoriteComic = new HashMap<String, f.t.l.b.a>(6);
        _columnsFavoriteComic.put("id", new f.t.l.b.a("id", "INTEGER", true, 1));
        _columnsFavoriteComic.put("image", new f.t.l.b.a("image", "TEXT", false, 0));
        _columnsFavoriteComic.put("name", new f.t.l.b.a("name", "TEXT", false, 0));
        _columnsFavoriteComic.put("genre", new f.t.l.b.a("genre", "TEXT", false, 0));
        _columnsFavoriteComic.put("comic_id", new f.t.l.b.a("comic_id", "TEXT", false, 0));
        _columnsFavoriteComic.put("user_id", new f.t.l.b.a("user_id", "TEXT", false, 0));
        // Both sets are empty because the table declares no foreign keys or indices. An existing
        // table that has any will fail the check.
        final HashSet<f.t.l.b.b_2> _foreignKeysFavoriteComic = new HashSet<f.t.l.b.b_2>(0);
        final HashSet<f.t.l.b.d> _indicesFavoriteComic = new HashSet<f.t.l.b.d>(0);
        final f.t.l.b _infoFavoriteComic = new f.t.l.b("favoriteComic", _columnsFavoriteComic, _foreignKeysFavoriteComic, _indicesFavoriteComic);
        final f.t.l.b _existingFavoriteComic = f.t.l.b.a(_db, "favoriteComic");
        // A mismatch throws IllegalStateException naming both the expected and the found layout,
        // so a bad migration stops the open.
        if (!_infoFavoriteComic.equals(_existingFavoriteComic)) {
          throw new IllegalStateException("Migration didn't properly handle favoriteComic(com.belradex.hotcomic.Model.FavoriteComicModel).\n"
                  + " Expected:\n" + _infoFavoriteComic + "\n"
                  + " Found:\n" + _existingFavoriteComic);
        }
        // Same check for legibleComicChapter: four columns, with id as the only flagged one.
        final HashMap<String, f.t.l.b.a> _columnsLegibleComicChapter = new HashMap<String, f.t.l.b.a>(4);
        _columnsLegibleComicChapter.put("id", new f.t.l.b.a("id", "INTEGER", true, 1));
        _columnsLegibleComicChapter.put("comic_id", new f.t.l.b.a("comic_id", "TEXT", false, 0));
        _columnsLegibleComicChapter.put("user_id", new f.t.l.b.a("user_id", "TEXT", false, 0));
        _columnsLegibleComicChapter.put("chapter_name", new f.t.l.b.a("chapter_name", "TEXT", false, 0));
        final HashSet<f.t.l.b.b_2> _foreignKeysLegibleComicChapter = new HashSet<f.t.l.b.b_2>(0);
        final HashSet<f.t.l.b.d> _indicesLegibleComicChapter = new HashSet<f.t.l.b.d>(0);
        final f.t.l.b _infoLegibleComicChapter = new f.t.l.b("legibleComicChapter", _columnsLegibleComicChapter, _foreignKeysLegibleComicChapter, _indicesLegibleComicChapter);
        final f.t.l.b _existingLegibleComicChapter = f.t.l.b.a(_db, "legibleComicChapter");
        if (!_infoLegibleComicChapter.equals(_existingLegibleComicChapter)) {
          throw new IllegalStateException("Migration didn't properly handle legibleComicChapter(com.belradex.hotcomic.Model.LegibleComicChapterModel).\n"
                  + " Expected:\n" + _infoLegibleComicChapter + "\n"
                  + " Found:\n" + _existingLegibleComicChapter);
        }
      }
    }, "3805d1bdb9144099e5fc92b109763309", "d49bb5f811935158fe959ae9e37fabaf");
    final Context context = config.b;
    final String name = config.c;
    // A null context is rejected before the open helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Throws NullPointerException when config.a is null.
    Objects.requireNonNull((f.v.a.f.c) config.a);
    return new f.v.a.f.b(context, name, openCallback);
  }

  @Override
  public f_2 e() {
    // value is not used
    Object trackerStaticField = f_2.k;
    // There are no shadow tables and no views. The listed table names must match those created in
    // a().
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new f_2(this, _shadowTablesMap, _viewTables, "favoriteComic","legibleComicChapter");
  }

  @Override
  public FavoriteComicDao favoriteComicDao() {
    // The fast path reads the volatile field without locking.
    if (favoriteComicDao != null) {
      return favoriteComicDao;
    } else {
      // The second null check inside the lock keeps two racing threads from each creating a DAO.
      synchronized(this) {
        if(favoriteComicDao == null) {
          favoriteComicDao = new FavoriteComicDao2(this);
        }
        return favoriteComicDao;
      }
    }
  }

  @Override
  public ChapterDao legibleComicChapterDao() {
    // Same double-checked creation as favoriteComicDao.
    if (legibleComicChapterDao != null) {
      return legibleComicChapterDao;
    } else {
      synchronized(this) {
        if(legibleComicChapterDao == null) {
          legibleComicChapterDao = new LegibleChapterDao(this);
        }
        return legibleComicChapterDao;
      }
    }
  }
}
