/*
 * Click handler for a type 2 song card: it passes the item's link and the adapter's context to
 * ItemLauncher.open.
 */
package ui;

import android.view.View;

import com.zentabex.tamilhits.MainActivity;

import data.SongItem;
import navigation.ItemLauncher;

public class ArtistClickListener implements View.OnClickListener {
        public final SongAdapter adapter;
        public final SongItem item;
        public ArtistClickListener(SongAdapter adapter, SongItem item) {
            this.adapter = adapter;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // The cast fails unless the adapter was built with a MainActivity.
            ItemLauncher.open(item.link, (MainActivity) adapter.context);
        }

}
