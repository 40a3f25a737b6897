/*
 * Click handler for a type 1 song card that starts MainActivity's video player with the item's
 * video id, title, bind-time position and true, at most once per second across its adapter.
 */
package ui;

import android.view.View;

import com.zentabex.tamilhits.MainActivity;

import data.SongItem;

public class SongClickListener implements View.OnClickListener {
        public final SongAdapter adapter;
        public final SongItem item;
        public final int position;

        public SongClickListener(SongAdapter adapter, SongItem item, int position) {
            this.adapter = adapter;
            this.item = item;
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
