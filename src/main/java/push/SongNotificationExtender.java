/*
 * Notification extender. extend takes a builder, sets its colour from the app's banner colour
 * resource, turns on auto-cancel, and returns the same builder for further chaining.
 */
package push;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.trendingvideo.zentabex.tamilhits.R;

/**
 * Gives a received push the app's banner colour and dismisses it when tapped.
 */
public class SongNotificationExtender implements NotificationCompat.Extender {

    public final Context context;

    public SongNotificationExtender(Context context) {
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // The colour is resolved through the stored context on every call, not cached.
        return builder.setColor(ContextCompat.getColor(context, R.color.background_color_banner))
                .setAutoCancel(true);
    }
}
