// Stand-in for the app's obfuscated HTTP client and its builder: hands on to okhttp3.OkHttpClient.
package v8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class y_2 {
    public final OkHttpClient client;

    public y_2(b_2 builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.t, TimeUnit.MILLISECONDS);
        okBuilder.interceptors().addAll(builder.d);
        client = okBuilder.build();
    }

    public static final class b_2 {
        public final List<Interceptor> d = new ArrayList<>();
        /**
         * Unset, s and t stay 0, meaning no timeout, unlike OkHttp's ten-second defaults.
         */
        public int s;
        public int t;
    }
}
