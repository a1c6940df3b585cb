package de.evvono.mobile_app.sdk.internal.generated.auth;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HTTP basic authentication with the given username and password to every request that has no
 * Authorization header yet.
 */
public class HttpBasicAuth implements Interceptor {
    private String username;
    private String password;

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") != null || username == null || password == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .addHeader("Authorization", Credentials.basic(username, password))
                .build());
    }
}
