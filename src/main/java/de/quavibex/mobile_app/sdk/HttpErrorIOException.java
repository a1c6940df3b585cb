/*
 * IOException for HTTP error responses that keeps the status code, and only accepts codes from 400
 * to 599.
 */
package de.quavibex.mobile_app.sdk;

import java.io.IOException;

public class HttpErrorIOException
        extends IOException
{
    public static final String DEFAULT_MESSAGE_FORMAT =
            "Client- or server-side error with HTTP status httpStatusCode %s!";

    private static final long serialVersionUID = -7180960180538473186L;

    private final int statusCode;

    public HttpErrorIOException(int statusCode)
    {
        // For status 404 the message becomes "Client- or server-side error with HTTP status
        // httpStatusCode 404!".
        this(String.format(DEFAULT_MESSAGE_FORMAT, statusCode), statusCode);
    }

    public HttpErrorIOException(String message, int statusCode)
    {
        super(message);

        // Both bounds are inclusive: 400 and 599 pass, while 399 or 600 throw
        // IllegalArgumentException, also when called through the one-argument constructor.
        if (statusCode < 400 || statusCode > 599)
        {
            throw new IllegalArgumentException("statusCode must be between 400 - 599!");
        }

        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
