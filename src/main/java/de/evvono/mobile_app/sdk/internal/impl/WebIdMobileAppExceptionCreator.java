package de.evvono.mobile_app.sdk.internal.impl;

import de.evvono.mobile_app.sdk.HttpErrorIOException;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppExceptionCreator;

import java.io.IOException;

/**
 * Turns the gateway's error statuses into exceptions: 400 an illegal argument, 409 an illegal state,
 * any other status an {@link HttpErrorIOException} that keeps the code.
 */
public final class WebIdMobileAppExceptionCreator implements IWebIdMobileAppExceptionCreator {

    @Override
    public IllegalStateException newGeneric409IllegalStateException(final String msg) {
        return new IllegalStateException(msg);
    }

    @Override
    public IllegalArgumentException newGeneric400IllegalArgumentException(final String msg) {
        return new IllegalArgumentException(msg);
    }

    @Override
    public IOException newGeneric5xxIOException(final int code, final String msg) {
        return new HttpErrorIOException(msg, code);
    }

    @Override
    public IOException newGenericHttpIOException(final int code, final String msg) {
        return new HttpErrorIOException(msg, code);
    }
}
