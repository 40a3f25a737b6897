// Stand-in for the app's obfuscated REST client: hands on to retrofit2.Retrofit.
package g9;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import v8.u_2;

public final class y_2 {
    public final Retrofit retrofit;
    public final boolean g;

    public y_2(v8.y_2 client, u_2 baseUrl, List<? extends Converter.Factory> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor,
            boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client.client).baseUrl(baseUrl.url)
                .callbackExecutor(callbackExecutor).validateEagerly(validateEagerly);
        converterFactories.forEach(builder::addConverterFactory);
        callAdapterFactories.forEach(builder::addCallAdapterFactory);
        retrofit = builder.build();
        g = validateEagerly;
    }

    public void b(Method method) {
        // Only looks up a call adapter, while Retrofit's eager validation also parses the method's
        // annotations and converters.
        retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
    }
}
