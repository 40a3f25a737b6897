// Stand-in for the OneSignal push entry point: it records its settings and logs; nothing contacts a server.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class c3_2 {

    public static int g;
    public static int f;
    public static Context context;
    public static String appId;
    public static x_2 n;
    public static boolean o;
    public static boolean u;

    // Called when a push arrives, before it is shown.
    public interface w_2 {
        void remoteNotificationReceived(Context context, e2_2 received);
    }

    // Called when the user opens a notification.
    public interface x_2 {
        void a(t1_2 opened);
    }

    public static void A(Context appContext) {
        context = appContext;
    }

    public static void Q(String id) {
        appId = id;
    }

    public static void i() {
        o = false;
    }

    public static void U(boolean value) {
        u = value;
    }

    public static void a(int level, String message, Throwable error) {
        Log.println(level, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
