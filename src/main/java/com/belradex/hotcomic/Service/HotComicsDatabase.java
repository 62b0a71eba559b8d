package com.belradex.hotcomic.Service;

import f.t.g_2;

import app.db.dao.ChapterDao;
import app.db.dao.FavoriteComicDao;

/**
 * Each method hands out the DAO for one table. The subclass creates each DAO lazily, once per
 * database instance.
 */
public abstract class HotComicsDatabase extends g_2 {
    public abstract FavoriteComicDao favoriteComicDao();
    public abstract ChapterDao legibleComicChapterDao();
}
