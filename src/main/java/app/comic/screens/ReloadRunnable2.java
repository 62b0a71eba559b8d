package app.comic.screens;

public class ReloadRunnable2 implements Runnable {
    public final ComicListFragment owner;

    public ReloadRunnable2(ComicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextPage();
    }
}
