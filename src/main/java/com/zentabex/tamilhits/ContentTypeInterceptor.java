/*
 * OkHttp interceptor that copies each outgoing request with a JSON Content-Type header and passes
 * the copy down the chain.
 */
package com.zentabex.tamilhits;

import java.io.IOException;

import data.SharedState;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every API request as JSON.
 */
public class ContentTypeInterceptor implements Interceptor {
    public final SharedState state;

    public ContentTypeInterceptor(SharedState state) {
        this.state = state;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any Content-Type already on the request rather than adding a second one.
        // The incoming request object is left as it was.
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json").build());
    }
}
