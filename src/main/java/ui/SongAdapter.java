/*
 * RecyclerView adapter for song cards. Each bind reads the item's numeric type, sets a thumbnail
 * and title, and picks a click handler: SongClickListener for type 1 and ArtistClickListener for
 * type 2. Both handlers reach MainActivity through this adapter's context. Every SongClickListener
 * it creates shares lastClickTime, so the one-second click guard spans the whole list.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.trendingvideo.zentabex.tamilhits.R;

import java.util.List;

import data.SongItem;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SongItem> songs;
    public final Context context;
    /**
     * Time in milliseconds of the last accepted play click; it starts at 0, so the first click
     * always passes.
     */
    public long lastClickTime;
    public SongAdapter(List<SongItem> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monthlysongcard, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SongViewHolder h = ((SongViewHolder) holder);
        SongItem song = songs.get(position);

        // Type 1 plays the video, type 2 opens the item's link
        if (Integer.parseInt(song.type) == 1){
            com.bumptech.glide.Glide.with(context)
                    .load(song.thumbnailUrl())
                    .placeholder(R.drawable.thumb1)
                    .into(h.thumbnail);
            h.title.setText(song.title);
            // The position is captured at bind time and handed on to the player.
            h.itemView.setOnClickListener(new SongClickListener(this, song, position));
        } else if(Integer.parseInt(song.type) == 2){
            h.title.setText(song.title);

            com.bumptech.glide.Glide.with(context)
                    .load(song.thumbnailUrlFor(song.videoId))
                    .placeholder(R.drawable.thumb1)
                    .into(h.thumbnail);
            h.itemView.setOnClickListener(new ArtistClickListener(this, song));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return songs == null ? 0 : songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;

        public SongViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_singer_image);
            title = itemView.findViewById(R.id.tv_singer_name);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Animation anim;
                    if (hasFocus) {
                        anim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                    } else {
                        anim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                    }
                    itemView.startAnimation(anim);
                    // Fill-after holds the scaled state after the animation ends, so a focused
                    // card stays enlarged.
                    anim.setFillAfter(true);
                }

            });

        }
    }

}
