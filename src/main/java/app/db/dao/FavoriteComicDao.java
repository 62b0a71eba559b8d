/*
 * Declares no methods; isFavorite and the statement adapters exist only on FavoriteComicDao_Impl.
 */
package app.db.dao;

public interface FavoriteComicDao {
}
