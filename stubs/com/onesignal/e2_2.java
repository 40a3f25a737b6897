// Stand-in for the OneSignal received-notification result: completing it posts the notification.
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class e2_2 {

    public final Context context;
    public final t1_2 d;

    public e2_2(Context context, t1_2 d) {
        this.context = context;
        this.d = d;
    }

    /**
     * A null notification throws here, while OneSignal's complete(null) shows nothing.
     */
    public void a(t1_2 notification) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "songs")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(notification.title)
                .setContentText(notification.body);
        if (notification.a != null) {
            builder.extend(notification.a);
        }
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }
}
