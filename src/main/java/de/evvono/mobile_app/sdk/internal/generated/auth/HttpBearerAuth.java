package de.evvono.mobile_app.sdk.internal.generated.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that adds an Authorization header built from the scheme and the current
 * token. The token is read on every request, so setBearerToken changes later requests on the same
 * client.
 */
public class HttpBearerAuth implements Interceptor {
    private final String scheme;
    private String bearerToken;

    public HttpBearerAuth(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Only the case of "bearer" is normalised. For example, "BEARER" becomes "Bearer", while
     * "Basic" passes unchanged.
     */
    private static String upperCaseBearer(String scheme) {
        return ("bearer".equalsIgnoreCase(scheme)) ? "Bearer" : scheme;
    }

    /**
     * Gets the token, which together with the scheme, will be sent as the value of the Authorization header.
     *
     * @return The bearer token
     */
    public String getBearerToken() {
        return bearerToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If the request already has an authorization header or no token is set, do nothing
        if (request.header("Authorization") != null || bearerToken == null)  {
            // An Authorization header already on the request takes precedence. With no token, the
            // request goes through untouched.
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        // A null scheme sends the raw token with no prefix.
        String prefix = "";
        if (scheme != null) {
          prefix = upperCaseBearer(scheme) + " ";
        }
        builder.addHeader("Authorization", prefix + bearerToken);
        return chain.proceed(builder.build());
    }

    /**
     * Sets the token, which together with the scheme, will be sent as the value of the Authorization header.
     *
     * @param bearerToken The bearer token to send in the Authorization header
     */
    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }
}
