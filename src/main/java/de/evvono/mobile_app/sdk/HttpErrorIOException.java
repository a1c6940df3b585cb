/*
 * Reports an HTTP client or server error as an IOException, holding a status code that must lie
 * between 400 and 599.
 */
package de.evvono.mobile_app.sdk;

import java.io.IOException;

/**
 * Exception signals a client- or server-side HTTP error (status 400 - 599).
 */
public class HttpErrorIOException extends IOException {

    public final static String DEFAULT_MESSAGE_FORMAT = "Client- or server-side error with HTTP status httpStatusCode %s!";

    private final int statusCode;

    public HttpErrorIOException(int statusCode){
        // For status 404 the message reads "Client- or server-side error with HTTP status
        // httpStatusCode 404!".
        this(String.format(DEFAULT_MESSAGE_FORMAT, statusCode), statusCode);

    }

    public HttpErrorIOException(String message, int statusCode){
        super(message);
        // The range check runs after super, so a status such as 302 makes construction itself
        // throw IllegalArgumentException.
        if(statusCode < 400 || statusCode > 599)
            throw new IllegalArgumentException("statusCode must be between 400 - 599!");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
