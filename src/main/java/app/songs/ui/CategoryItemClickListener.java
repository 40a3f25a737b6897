package app.songs.ui;

import ui.SongsAdapter;

/**
 * Click callback for the adapter rows, bound to the fragment that created it.
 */
public class CategoryItemClickListener implements SongsAdapter.ItemClickListener {
    public final CategorySongsFragment fragment;


    public CategoryItemClickListener(CategorySongsFragment fragment) {
        this.fragment = fragment;
    }
}
