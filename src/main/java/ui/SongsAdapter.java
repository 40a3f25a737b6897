/*
 * RecyclerView adapter over a list of SongItem. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills in its title and loads the thumbnail with Glide. Each row's click calls
 * the ItemClickListener with that song and its position. The list is held by reference, so later
 * changes to it appear only after the adapter is notified.
 */
package ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trendingvideo.zentabex.tamilhits.R;

import java.util.List;

import data.SongItem;

/**
 * Rows of one category's songs in monthlysongcard cards; a tap goes to the listener.
 */
public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.SongRowHolder> {
    public final Activity activity;
    public final List<SongItem> songs;
    public final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(SongItem song, int position);
    }

    public SongsAdapter(Activity activity, List<SongItem> songs, ItemClickListener listener) {
        this.activity = activity;
        this.songs = songs;
        this.listener = listener;
    }

    @Override
    public SongRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SongRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.monthlysongcard, parent, false));
    }

    @Override
    public void onBindViewHolder(SongRowHolder holder, final int position) {
        final SongItem song = songs.get(position);
        holder.title.setText(song.title);
        // The placeholder shows until the thumbnail arrives. Loading through the activity ties the
        // request to that activity's lifecycle.
        com.bumptech.glide.Glide.with(activity)
                .load(song.thumbnailUrl())
                .placeholder(R.drawable.thumb1)
                .into(holder.thumbnail);
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the song it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(song, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // songs must not be null, because size is called on it directly.
        return songs.size();
    }

    public static class SongRowHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public SongRowHolder(View itemView) {
            super(itemView);
            // The card layout reuses the singer views' ids for the thumbnail and the title.
            thumbnail = itemView.findViewById(R.id.iv_singer_image);
            title = itemView.findViewById(R.id.tv_singer_name);
        }
    }
}
