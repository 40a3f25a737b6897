// Stand-in for the app's obfuscated platform: Java 8 types from API 24, callbacks on the main looper.
package g9;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class r_2 {
    public static final r_2 c = new r_2();
    public final boolean a = Build.VERSION.SDK_INT >= 24;

    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
