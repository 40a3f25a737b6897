// Stand-in for the OneSignal notification: its content, buttons and extender.
package com.onesignal;

import androidx.core.app.NotificationCompat;

import java.util.List;

public class t1_2 {

    public final String title;
    public final String body;
    public List<a_2> t;
    public NotificationCompat.Extender a;

    public t1_2(String title, String body) {
        this.title = title;
        this.body = body;
    }

    // An action button.
    public static class a_2 {
        public final String id;
        public final String text;

        public a_2(String id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public String toString() {
            return "a_2{id=" + id + ", text=" + text + "}";
        }
    }
}
