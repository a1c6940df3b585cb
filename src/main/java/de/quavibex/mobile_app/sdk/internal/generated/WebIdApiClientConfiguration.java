/*
 * Immutable, checked bundle of what ApiClientFactory needs: the app identifier provider, the API
 * environment, and the username and API key that become the basic auth credentials.
 */
package de.quavibex.mobile_app.sdk.internal.generated;

import de.quavibex.mobile_app.sdk.internal.IAppIdentifierProvider;

import java.io.Serializable;

public final class WebIdApiClientConfiguration implements Serializable {

    private static final long serialVersionUID = -5003194143184314986L;

    /**
     * The provider for the WebID app identifier of the integrators mobile app.
     */
    private final IAppIdentifierProvider webIdAppIdentifierProvider;

    /**
     * Supplies both the base URL and the certificate pins for the client.
     */
    private final WebIdApiEnvironment environment;

    /**
     * Sent as the basic auth user name, with apiKey as the password.
     */
    private final String username;

    /**
     * The API key used for authenticating against the WebID REST API.
     */
    private final String apiKey;

    /**
     * The arguments are checked for null in order, and the first null one raises
     * IllegalArgumentException before any field is set. Empty strings for username or apiKey pass,
     * because only null is tested.
     */
    public WebIdApiClientConfiguration(IAppIdentifierProvider webIdAppIdentifierProvider,
                                       WebIdApiEnvironment environment,
                                       String username,
                                       String apiKey) {

        if(webIdAppIdentifierProvider == null) {
            throw new IllegalArgumentException("webIdAppIdentifierProvider cannot be null!");
        }

        if(environment == null) {
            throw new IllegalArgumentException("environmentUrl cannot be null!");
        }

        if(username == null) {
            throw new IllegalArgumentException("username cannot be null!");
        }

        if(apiKey == null) {
            throw new IllegalArgumentException("apiKey cannot be null!");
        }

        this.webIdAppIdentifierProvider = webIdAppIdentifierProvider;
        this.environment = environment;
        this.username = username;
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public WebIdApiEnvironment getEnvironment() {
        return environment;
    }

    public String getUsername() {
        return username;
    }

    public IAppIdentifierProvider getWebIdAppIdentifierProvider() {
        return webIdAppIdentifierProvider;
    }
}
