// Stand-in for the app's obfuscated factory serving one adapter for exactly one class.
package s7;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class p_2 implements TypeAdapterFactory {
    private final Class<?> type;
    private final TypeAdapter<?> adapter;

    public p_2(Class<?> type, TypeAdapter<?> adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        return token.getRawType() == type ? (TypeAdapter<T>) adapter : null;
    }
}
