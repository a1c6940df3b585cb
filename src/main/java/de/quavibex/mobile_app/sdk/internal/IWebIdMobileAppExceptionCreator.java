/*
 * Declares factories that turn an HTTP response body, plus its status code for the generic and 5xx
 * variants, into an exception; callers pick the variant and throw the result.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.IOException;
import java.io.Serializable;

/**
 * Internal-only SDK exception creator.
 */
public interface IWebIdMobileAppExceptionCreator extends Serializable {

    IOException newGenericHttpIOException(int httpCode, String bodyString);

    IllegalStateException newGeneric409IllegalStateException(String bodyString);

    IllegalArgumentException newGeneric400IllegalArgumentException(String bodyString);

    IOException newGeneric5xxIOException(int httpCode, String bodyString);
}
