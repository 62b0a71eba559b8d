/*
 * Declares the lookup of whether a user may read a named chapter of a comic, returning an int
 * rather than a boolean.
 */
package app.db.dao;

public interface ChapterDao {
    int isChapterLegible(String userId, String comicId, String chapterName);
}
