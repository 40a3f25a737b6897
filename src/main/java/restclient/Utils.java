/*
 * Reflection and body helpers: resolving a Type to its raw Class, searching an annotation array,
 * and buffering a response body into memory.
 */
package restclient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import okio.Buffer;

final class Utils {
    // The class behind a type; a type variable or wildcard counts as Object.
    static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            // For List<String> this recurses on List and gives List.class.
            return getRawType(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // A zero-length array of the component's class yields the array class. For example,
            // List<String>[] gives List[].class.
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        return Object.class;
    }

    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            // isInstance also matches subtypes of cls. An empty array gives false.
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    // Reads the whole body into memory; the copy stays readable after body is closed.
    static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.source().readAll(buffer);
        // Keeps the original content type and declared length. The source is drained completely,
        // so the original body cannot be read again.
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }
}
