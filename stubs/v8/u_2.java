// Stand-in for the app's obfuscated HTTP URL and its builder: hands on to okhttp3.HttpUrl.
package v8;

import java.util.List;

import okhttp3.HttpUrl;

public final class u_2 {
    public final HttpUrl url;
    public final List<String> f;

    u_2(HttpUrl url) {
        this.url = url;
        f = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private HttpUrl url;

        public void c(u_2 base, String input) {
            url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        }

        public u_2 a() {
            return new u_2(url);
        }
    }
}
