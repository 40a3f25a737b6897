/*
 * RecyclerView adapter that shows one card per singer name. Binding loads the singer's image from
 * a URL built from the name, sets the label and attaches a SingerClickListener. Each holder scales
 * its card up on focus and back down when focus leaves.
 */
package ui;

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

public class SingerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> singers;
    public final Context context;

    public SingerAdapter(List<String> singers, Context context) {
        this.singers = singers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent lets the parent size the view without attaching it, since
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singer_card, parent, false);
        return new SingerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SingerViewHolder h = ((SingerViewHolder) holder);
        String singer = singers.get(position);
        Log.e("IMAGE", "IMAGE URL FOR SINGER http://api.media.example/songApi/Images/" + singer + ".png");

        // The name is inserted into the path as it is, and the placeholder shows until the image
        // has loaded.
        com.bumptech.glide.Glide.with(context)
                .load("http://api.media.example/songApi/Images/" + singer + ".png")
                .placeholder(R.drawable.thumb1)
                .into(h.image);
        h.name.setText(singer);

        // A new listener is made on each bind, so a recycled card always opens the singer it
        // currently shows.
        h.itemView.setOnClickListener(new SingerClickListener(this, singer));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is attempted.
        return singers == null ? 0 : singers.size();
    }

    public class SingerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public SingerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_singer_image);
            name = itemView.findViewById(R.id.tv_singer_name);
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
                    // Fill-after keeps the scaled size once the animation ends, so a focused card
                    // stays enlarged until scale_out runs.
                    anim.setFillAfter(true);
                }

            });
        }
    }

}
