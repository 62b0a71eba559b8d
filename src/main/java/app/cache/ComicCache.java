/*
 * Static fields shared by every screen in the process, so a value one screen sets is read
 * unchanged by the next.
 */
package app.cache;

import com.belradex.hotcomic.Model.Chapter;
import com.belradex.hotcomic.Model.Comic;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and choices handed from one screen to the next. currentIndex is the position of
 * currentChapter in chapters.
 */
public class ComicCache {
    public static List<Comic> comics = new ArrayList<>();
    /**
     * Null until a screen assigns it, unlike comics, which starts as an empty list.
     */
    public static List<Chapter> chapters;
    public static Chapter currentChapter;
    public static int currentIndex;
    public static String[] genres = {"Action", "Comedy", "Drama", "Fantasy", "Horror", "Mystery", "Romance", "Sci-Fi", "Sports"};
    /**
     * This is the same array object as genres, not a copy, so changing an element through either
     * name changes both.
     */
    public static String[] categories = genres;
    public static String selectedGenre;
}
