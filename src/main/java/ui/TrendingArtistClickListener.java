/*
 * Click listener holding a trending adapter and one item. A click passes the item's link to
 * ItemLauncher.
 */
package ui;

import android.view.View;

import com.zentabex.tamilhits.MainActivity;

import data.SongItem;
import navigation.ItemLauncher;

/**
 * Opens a type-2 trending item's link.
 */
public class TrendingArtistClickListener implements View.OnClickListener {
        public final TrendingAdapter adapter;
        public final SongItem item;
        public TrendingArtistClickListener(TrendingAdapter adapter, SongItem item) {
            this.adapter = adapter;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // The cast requires the adapter's context to be a MainActivity. Any other context
            // throws ClassCastException here.
            ItemLauncher.open(item.link, (MainActivity) adapter.context);
        }

}
