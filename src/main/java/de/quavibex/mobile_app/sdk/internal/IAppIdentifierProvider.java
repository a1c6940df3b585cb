package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

/**
 * Provider for the identification details of the current app to WebID backend.
 */
public interface IAppIdentifierProvider extends Serializable {
    /**
     * This interface extends Serializable, so implementations must keep their fields serializable.
     */
    AppIdentifier getAppIdentifier();
}
