/*
 * Runnable that scrolls the category fragment's list back to its first item.
 */
package app.songs.ui;

public class TopScroller implements Runnable {
    public final CategorySongsFragment fragment;


    public TopScroller(CategorySongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.songsRecyclerView.scrollToPosition(0);
    }
}
