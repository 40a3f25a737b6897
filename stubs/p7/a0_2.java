// Stand-in for the app's obfuscated type adapter factory: a com.google.gson.TypeAdapterFactory.
package p7;

import com.google.gson.TypeAdapterFactory;

public interface a0_2 extends TypeAdapterFactory {
}
