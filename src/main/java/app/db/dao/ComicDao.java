/*
 * An empty comic data-access interface with no methods.
 */
package app.db.dao;

public interface ComicDao {
}
