/*
 * Maps each deployment environment to the fixed base URI of its service endpoint, which callers
 * read through getUri.
 */
package de.quavibex.mobile_app.sdk.impl;

import java.net.URI;

public enum EWebIdSdkEnvironment {

    STAGING(URI.create("https://staging.service.example/")),

    PRODUCTION(URI.create("https://api.service.example/"));

    private final URI _uri;

    private EWebIdSdkEnvironment(final URI uri) {
        this._uri = uri;
    }

    public URI getUri() {
        return _uri;
    }

}
