package app.db.dao;

public interface ChapterDao {
}
