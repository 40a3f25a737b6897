/*
 * Static helpers shared by the screens: start the song load through the application, show a short
 * toast, and open a URL in whatever app handles it.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zentabex.tamilhits.Application.TamilSongsApp;

import api.SongListCallback;

public class AppUtils {
    public static String lastVideoInfo;

    /**
     * The activity's application must be a TamilSongsApp, or the cast throws.
     */
    public static void loadSongs(Activity activity, SongListCallback callback) {
        ((TamilSongsApp) activity.getApplication()).loadSongDataList(callback);
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(String url, Context context) {
        // ACTION_VIEW lets the system pick the app that handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
