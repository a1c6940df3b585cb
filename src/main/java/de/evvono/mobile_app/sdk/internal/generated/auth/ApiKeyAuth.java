/*
 * OkHttp interceptor. Once a key is set and the request lacks the named header, it adds the
 * header; otherwise the request passes through unchanged.
 */
package de.evvono.mobile_app.sdk.internal.generated.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an API key in the named request header once one is set.
 */
public class ApiKeyAuth implements Interceptor {
    private final String headerName;
    /**
     * Null until setApiKey; requests before that go out without the header.
     */
    private String apiKey;

    public ApiKeyAuth(String headerName) {
        this.headerName = headerName;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A header already on the request wins, so addHeader never adds a second one.
        if (apiKey == null || request.header(headerName) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().addHeader(headerName, apiKey).build());
    }
}
