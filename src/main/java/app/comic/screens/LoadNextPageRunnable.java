/*
 * Wraps the owner's loadNextPage call in a Runnable so it can be posted to run later.
 */
package app.comic.screens;

public class LoadNextPageRunnable implements Runnable {
    public final ComicListFragment owner;

    public LoadNextPageRunnable(ComicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextPage();
    }
}
