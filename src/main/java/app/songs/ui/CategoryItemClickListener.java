package app.songs.ui;

import com.zentabex.tamilhits.MainActivity;

import data.SongItem;
import ui.SongsAdapter;

/**
 * Click callback for the adapter rows, bound to the fragment that created it.
 */
public class CategoryItemClickListener implements SongsAdapter.ItemClickListener {
    public final CategorySongsFragment fragment;


    public CategoryItemClickListener(CategorySongsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plays the tapped song and stores its category, so the list's position is restored for it.
     */
    @Override
    public void onItemClick(SongItem song, int position) {
        fragment.preferences.editor.putString("Category", fragment.category).apply();
        ((MainActivity) fragment.activity).startVideoPlayer(song.videoId, song.title, position, false);
    }
}
