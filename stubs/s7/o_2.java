// Stand-in for the app's obfuscated object adapter factory: serves nothing.
package s7;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import p7.a0_2;

public final class o_2 implements a0_2 {
    public static final a0_2 a = new o_2();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        return null;
    }
}
