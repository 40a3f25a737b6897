// Stand-in for the app's obfuscated okhttp3 duration check: the duration in milliseconds.
package w8;

import java.util.concurrent.TimeUnit;

public final class e_2 {
    public static int b(String name, long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
