/*
 * RecyclerView adapter for trending items with a switchable layout. getItemViewType reports the
 * single viewType field for every row, and onCreateViewHolder inflates the ad layout for 0 and the
 * trend layout for anything else. Binding chooses a thumbnail and a click handler by the item's
 * numeric type. Every TrendingClickListener it creates shares lastClickTime.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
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

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Applies to all rows at once: 0 selects the ad layout and any other value the trend layout.
     */
    public int viewType = 1;
    public final Context context;
    /**
     * The field is not final, so the list can be replaced; getItemCount treats null as empty.
     */
    public List<SongItem> items;
    /**
     * Milliseconds of the last accepted play click, read and written by TrendingClickListener.
     */
    public long lastClickTime;

    public TrendingAdapter(List<SongItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
            // Both layouts use the same holder, so its view lookups run against whichever layout
            // was inflated.
            return new TrendingViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_layout, parent, false);
        return new TrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TrendingViewHolder h = ((TrendingViewHolder) holder);
        final SongItem item = items.get(position);
        // Logs at error level on every bind, and thumbnailUrl() is called here even for type 2
        // items.
        Log.e("Trending aDAPTER", item.thumbnailUrl() + " data type " + item.type);
        // Type 1 plays the video, type 2 opens the item's link
        if (Integer.parseInt(item.type) == 1){
            h.title.setText(item.title);
            com.bumptech.glide.Glide.with(context)
                    .load(item.thumbnailUrl())
                    .placeholder(R.drawable.thumb1)
                    .into(h.thumbnail);
            h.itemView.setOnClickListener(new TrendingClickListener(this, item, position));
        } else if(Integer.parseInt(item.type) == 2){
            h.title.setText(item.title);

            com.bumptech.glide.Glide.with(context)
                    .load(item.thumbnailUrlFor(item.videoId))
                    .placeholder(R.drawable.thumb1)
                    .into(h.thumbnail);
            // Type 2 gets a listener that holds the adapter and item but no position.
            h.itemView.setOnClickListener(new TrendingArtistClickListener(this, item));
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public final TextView title;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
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
                    anim.setFillAfter(true);
                }

            });

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every row gets the same type and all holders are pooled
        // under it.
        return viewType;
    }
}
