/*
 * Opens the private mypref file and takes one editor when constructed. Callers stage changes on
 * that editor and must call apply or commit to save them.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "mypref" settings file.
 */
public class AppPreferences {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
