/*
 * Click handler for a type 1 trending item that starts MainActivity's video player with the item's
 * video id, title, bind-time position and true, guarded by its adapter's own click clock.
 */
package ui;

import android.view.View;

import com.zentabex.tamilhits.MainActivity;

import data.SongItem;

public class TrendingClickListener implements View.OnClickListener {
        public final TrendingAdapter adapter;
        public final SongItem item;
        public final int position;

        public TrendingClickListener(TrendingAdapter adapter, SongItem item, int position){
            this.item = item;
            this.adapter = adapter;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            long currentClickTime = System.currentTimeMillis();

            // Ignore clicks that follow the previous one within a second
            if (currentClickTime - adapter.lastClickTime > 1000) {
                adapter.lastClickTime = System.currentTimeMillis();
                ((MainActivity) adapter.context).startVideoPlayer(item.videoId, item.title, position, true);
            }
        }
}
