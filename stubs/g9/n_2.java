// Stand-in for the app's obfuscated optional converter factory: retrofit2's built-in serves.
package g9;

import retrofit2.Converter;

public final class n_2 extends Converter.Factory {
    public static final n_2 a = new n_2();
}
