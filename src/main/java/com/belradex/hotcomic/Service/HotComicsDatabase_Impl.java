/*
 * Implements HotComicsDatabase on Room. It builds the SQLite open helper whose callback creates,
 * drops and checks two tables, favoriteComic and legibleComicChapter, and registers both with an
 * invalidation tracker. It also creates one DAO instance per accessor on first use. RoomDatabase
 * calls both factory methods during setup. onOpen then stores the opened database and starts the
 * tracker before the registered callbacks run. Both DAO fields are shared across threads and are
 * filled under a lock on this object.
 */
package com.belradex.hotcomic.Service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ChapterDao;
import app.db.dao.FavoriteComicDao;
import app.db.dao.FavoriteComicDao_Impl;
import app.db.dao.LegibleChapterDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HotComicsDatabase_Impl extends HotComicsDatabase {
  /**
   * Volatile so that the unsynchronized null check in each accessor sees a fully built DAO written
   * by another thread.
   */
  public volatile FavoriteComicDao favoriteComicDao;

  /**
   * Holds a LegibleChapterDao under its ChapterDao type; chapterDao() returns it.
   */
  public volatile ChapterDao legibleComicChapterDao;

  /**
   * Uses schema version 1, given to Delegate(1), as the number compared with the file's stored
   * version to choose create, migrate or plain open.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash passed below must equal the one written to room_master_table in createAllTables(). Changing
    // either alone breaks the match.
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database file. The final INSERT OR REPLACE keeps a single master row, id 42,
      // whose hash is compared on later opens.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteComic` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `genre` TEXT, `comic_id` TEXT, `user_id` TEXT, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted chapter row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `legibleComicChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comic_id` TEXT, `user_id` TEXT, `chapter_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3805d1bdb9144099e5fc92b109763309\")");
      }

      // Drops both data tables and leaves room_master_table. Order is irrelevant because neither
      // table declares foreign keys.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favoriteComic`");
        _db.execSQL("DROP TABLE IF EXISTS `legibleComicChapter`");
      }

      // Forwards creation to each registered callback in list order; the null check skips
      // forwarding when no callback list is set.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (HotComicsDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks added during iteration are not
          // visited.
          for (int _i = 0, _size = HotComicsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            HotComicsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the tracker and the registered callbacks run. Reordering would
      // let them run while mDatabase still holds its earlier value.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        HotComicsDatabase_Impl.this.mDatabase = _db;
        HotComicsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (HotComicsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HotComicsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            HotComicsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Compares each table's actual schema, read with TableInfo.read, against the expected one.
      // Any difference throws with both descriptions and stops the open.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema for favoriteComic. Each entry must mirror a column of the CREATE
        // statement in createAllTables(). Only id is flagged, matching its NOT NULL primary key. Changing one
        // side without the other makes opening throw. The capacity is six, one per column.
        final HashMap<String, TableInfo.Column> _columnsFavoriteComic = new HashMap<String, TableInfo.Column>(6);
        // The trailing 1 marks id as the first primary-key column; the other columns use 0 because
        // they are not part of the key.
        _columnsFavoriteComic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteComic.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsFavoriteComic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFavoriteComic.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsFavoriteComic.put("comic_id", new TableInfo.Column("comic_id", "TEXT", false, 0));
        _columnsFavoriteComic.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        // Empty sets mean no foreign keys or indices are expected; adding either to the table also
        // requires listing it here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteComic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteComic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteComic = new TableInfo("favoriteComic", _columnsFavoriteComic, _foreignKeysFavoriteComic, _indicesFavoriteComic);
        final TableInfo _existingFavoriteComic = TableInfo.read(_db, "favoriteComic");
        if (!_infoFavoriteComic.equals(_existingFavoriteComic)) {
          throw new IllegalStateException("Migration didn't properly handle favoriteComic(com.belradex.hotcomic.Model.FavoriteComicModel).\n"
                  + " Expected:\n" + _infoFavoriteComic + "\n"
                  + " Found:\n" + _existingFavoriteComic);
        }
        // Expected schema for legibleComicChapter, built the same way with four columns, one per
        // CREATE column.
        final HashMap<String, TableInfo.Column> _columnsLegibleComicChapter = new HashMap<String, TableInfo.Column>(4);
        _columnsLegibleComicChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLegibleComicChapter.put("comic_id", new TableInfo.Column("comic_id", "TEXT", false, 0));
        _columnsLegibleComicChapter.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsLegibleComicChapter.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLegibleComicChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLegibleComicChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLegibleComicChapter = new TableInfo("legibleComicChapter", _columnsLegibleComicChapter, _foreignKeysLegibleComicChapter, _indicesLegibleComicChapter);
        final TableInfo _existingLegibleComicChapter = TableInfo.read(_db, "legibleComicChapter");
        if (!_infoLegibleComicChapter.equals(_existingLegibleComicChapter)) {
          throw new IllegalStateException("Migration didn't properly handle legibleComicChapter(com.belradex.hotcomic.Model.LegibleComicChapterModel).\n"
                  + " Expected:\n" + _infoLegibleComicChapter + "\n"
                  + " Found:\n" + _existingLegibleComicChapter);
        }
      }
    }, "3805d1bdb9144099e5fc92b109763309", "d49bb5f811935158fe959ae9e37fabaf");
    // Hands the callback to the configured factory together with the file name from config, so the
    // factory handles file access while the callback drives create, open and validation.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views. The listed table names must match those created in
    // createAllTables().
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favoriteComic","legibleComicChapter");
  }

  /**
   * Deletes every row from both tables on the caller's thread, with no transaction of its own. The
   * tables and room_master_table remain.
   */
  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `favoriteComic`");
    _db.execSQL("DELETE FROM `legibleComicChapter`");
  }

  @Override
  public FavoriteComicDao favoriteComicDao() {
    // Fast path returns the cached DAO without locking. The second check under the lock stops two
    // threads that both saw null from creating two instances.
    if (favoriteComicDao != null) {
      return favoriteComicDao;
    } else {
      synchronized(this) {
        if(favoriteComicDao == null) {
          favoriteComicDao = new FavoriteComicDao_Impl(this);
        }
        return favoriteComicDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    // Same pattern as favoriteComicDao(), building a LegibleChapterDao bound to this database on
    // first use.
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
