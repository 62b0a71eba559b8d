/*
 * Abstract Room database exposing a FavoriteComicDao and a ChapterDao; HotComicsDatabase_Impl
 * supplies the tables and instances.
 */
package com.belradex.hotcomic.Service;

import androidx.room.RoomDatabase;

import app.db.dao.ChapterDao;
import app.db.dao.FavoriteComicDao;

public abstract class HotComicsDatabase extends RoomDatabase {
    public abstract FavoriteComicDao favoriteComicDao();
    public abstract ChapterDao chapterDao();
}
