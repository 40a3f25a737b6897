/*
 * Open handler for push notifications. On any open it starts MainActivity from the application
 * context and ignores the opened payload.
 */
package handler;

import android.content.Intent;

import com.onesignal.c3_2;
import com.onesignal.t1_2;
import com.zentabex.tamilhits.Application.TamilSongsApp;
import com.zentabex.tamilhits.MainActivity;

/**
 * Opens the app's main screen when the user taps a push notification.
 */
public class NotificationOpenHandler implements c3_2.x_2 {

    public final TamilSongsApp app;

    public NotificationOpenHandler(TamilSongsApp app) {
        this.app = app;
    }

    @Override
    public void a(t1_2 opened) {
        Intent intent = new Intent(app, MainActivity.class);
        // NEW_TASK is required because startActivity is called on an Application rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
