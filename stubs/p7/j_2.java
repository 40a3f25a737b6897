// Stand-in for the app's obfuscated Gson instance: hands on to com.google.gson.Gson.
package p7;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class j_2 {
    public final Gson gson;

    // allFactories is the final list; the excluder and the other two lists only serve rebuilding.
    public j_2(Excluder excluder, FieldNamingPolicy naming, Map<Type, InstanceCreator<?>> instanceCreators,
            boolean serializeNulls, boolean complexMapKeys, boolean nonExecutable, boolean htmlSafe,
            boolean pretty, boolean lenient, boolean specialFloats, LongSerializationPolicy longPolicy,
            String datePattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> factories,
            List<TypeAdapterFactory> hierarchyFactories, List<TypeAdapterFactory> allFactories) {
        // Gson's own constructor puts the given excluder into its factory list, but this stub
        // ignores excluder, so exclusion follows the builder's default.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(naming)
                .setLongSerializationPolicy(longPolicy)
                .setDateFormat(dateStyle, timeStyle)
                .setDateFormat(datePattern);
        instanceCreators.forEach(builder::registerTypeAdapter);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeys) builder.enableComplexMapKeySerialization();
        if (nonExecutable) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (pretty) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (specialFloats) builder.serializeSpecialFloatingPointValues();
        // The builder reverses its factories, so register them backwards to keep this order.
        for (int i = allFactories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory(allFactories.get(i));
        }
        gson = builder.create();
    }
}
