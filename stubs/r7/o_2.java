// Stand-in for the app's obfuscated Gson excluder: a plain holder; com.google.gson's default applies.
package r7;

public final class o_2 {
    public static final o_2 c = new o_2();
}
