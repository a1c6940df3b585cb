package de.evvono.mobile_app.sdk.impl;

import java.net.URI;

/**
 * Represents the complete environments that are supported.
 */
public enum EWebIdSdkEnvironment {

    /**
     * Represents the staging / testing environment.
     */
    STAGING(URI.create("https://staging.ident-backend.example/")),

    /**
     * Represents the production/productive environment.
     */
    PRODUCTION(URI.create("https://ident-backend.example/"));

    /**
     * Each constant's address is built with URI.create, which throws IllegalArgumentException for
     * a malformed string when this enum first loads.
     */
    private final URI uri;

    /**
     * Creates a new instance of the {@linkplain EWebIdSdkEnvironment} enumeration type.
     * @param uri Server address.
     */
    private EWebIdSdkEnvironment(URI uri) {
        this.uri = uri;
    }

    /**
     * Returns the address of the associated server.
     */
    public URI getUri() {
        return uri;
    }
}
