/*
 * Handles each remote notification received: it logs the notification and any action buttons
 * through c3_2.a, wraps its t1_2 payload in an s1_2 carrying a SongNotificationExtender for this
 * context, and returns the wrapped copy through the result's a method.
 */
package com.zentabex.tamilhits.notification;

import android.content.Context;

import com.onesignal.c3_2;
import com.onesignal.e2_2;
import com.onesignal.s1_2;
import com.onesignal.t1_2;

import java.util.List;

public class NotificationServiceExtension implements c3_2.w_2 {

    @Override
    public void remoteNotificationReceived(Context context, e2_2 osNotificationReceivedResult) {
        c3_2.a(7, "OSRemoteNotificationReceivedHandler fired! with OSNotificationReceived: " + osNotificationReceivedResult.toString(), null );

        t1_2 notification = osNotificationReceivedResult.d;

        List<t1_2.a_2> buttons = notification.t;

        // A notification without buttons has a null list, and the loop is skipped.
        if(buttons != null) {
            for(t1_2.a_2 button : buttons) {
                c3_2.a(7, "ActionButton: " + button.toString(), null );
            }
        }

        t1_2 zentaBexNotification = new s1_2(notification);
        zentaBexNotification.a = new push.SongNotificationExtender(context);

        osNotificationReceivedResult.a(zentaBexNotification);
    }

}
