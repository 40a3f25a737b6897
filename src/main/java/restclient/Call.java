/*
 * Cancellable, cloneable asynchronous request whose result reaches a Retrofit callback.
 */
package restclient;

import okhttp3.Request;
import retrofit2.Callback;

public interface Call<T> extends Cloneable {

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request request();
}
