// Stand-in for the app's obfuscated Gson converter factory: hands on to retrofit2.converter.gson's.
package h9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import p7.j_2;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 extends Converter.Factory {
    private final GsonConverterFactory delegate;

    public a_2(j_2 gson) {
        delegate = GsonConverterFactory.create(gson.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] marks,
            Retrofit retrofit) {
        return delegate.responseBodyConverter(type, marks, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] paramMarks,
            Annotation[] methodMarks, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, paramMarks, methodMarks, retrofit);
    }
}
