/*
 * Runnable that scrolls the fragment's list to its saved position and sets the list's top
 * coordinate to 0.
 */
package app.songs.ui;

public class SavedPositionScroller implements Runnable {
    public final CategorySongsFragment fragment;


    public SavedPositionScroller(CategorySongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.songsRecyclerView.scrollToPosition(fragment.savedPosition);
        fragment.songsRecyclerView.setTop(0);
    }
}
