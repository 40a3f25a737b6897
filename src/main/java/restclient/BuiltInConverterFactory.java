/*
 * Supplies Retrofit converters for types that need no serialization library: request bodies pass
 * through unchanged, and raw, Void or Kotlin Unit response types get a matching converter.
 * Returning null tells Retrofit to try the next factory for that type. The nested converters are
 * stateless singletons. The only instance state is the flag that stops the Kotlin Unit lookup once
 * the class has failed to load.
 */
package restclient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class BuiltInConverterFactory extends Converter.Factory {

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Any RequestBody subtype matches; the raw class is taken because the type may be generic.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyIdentityConverter.INSTANCE;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // With @Streaming the body stays open to be read as it arrives; otherwise it goes
            // through BufferingResponseBodyConverter.
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingResponseBodyConverter.INSTANCE
                    : BufferingResponseBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            // Void results discard the body: the converter closes it and returns null.
            return VoidResponseBodyConverter.INSTANCE;
        } else if (checkForKotlinUnit) {
            try {
                // Touching Unit can throw NoClassDefFoundError at runtime, which is why the
                // comparison sits inside the try.
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                // The Unit class is missing from the classpath; stop checking for it.
                checkForKotlinUnit = false;
            }
        }
        return null;
    }

    /**
     * Starts true and is only ever cleared, after a failed Unit lookup, and is never set back.
     */
    public boolean checkForKotlinUnit = true;


    public static final class RequestBodyIdentityConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public RequestBody convert(RequestBody value) throws IOException {
            return value;
        }
    }


    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) throws IOException {
            // Depends only on the value's toString; a null value throws NullPointerException.
            return value.toString();
        }
    }


    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public Unit convert(ResponseBody value) throws IOException {
            // A Unit result never reads the body, so it is closed at once.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public Void convert(ResponseBody value) throws IOException {
            value.close();
            return null;
        }
    }


    public static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // The original body is closed in every case, including when buffering throws.
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class StreamingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // Returned still open; whoever receives it must read and close it.
            return value;
        }
    }
}
