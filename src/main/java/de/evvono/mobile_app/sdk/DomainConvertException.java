/*
 * Unchecked wrapper for a failed data conversion, keeping message and cause.
 */
package de.evvono.mobile_app.sdk;

public class DomainConvertException extends RuntimeException {
    public DomainConvertException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
