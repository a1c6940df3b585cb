/*
 * Builds exceptions for generic HTTP failures. A 409 becomes IllegalStateException and a 400
 * becomes IllegalArgumentException. A 5xx or any other code becomes an IOException that carries
 * the status code.
 */
package de.evvono.mobile_app.sdk.internal;

import java.io.IOException;

/**
 * Creates the exceptions for generic HTTP errors.
 */
public interface IWebIdMobileAppExceptionCreator {

	public IllegalStateException newGeneric409IllegalStateException(final String msg);

	public IllegalArgumentException newGeneric400IllegalArgumentException(final String msg);

	public IOException newGeneric5xxIOException(final int code, final String msg);

	public IOException newGenericHttpIOException(final int code, final String msg);

}
