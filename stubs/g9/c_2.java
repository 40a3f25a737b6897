// Stand-in for the app's obfuscated call adapter factory type: answers null, so retrofit2's built-ins serve.
package g9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public interface c_2 {
    abstract class a_2 extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
