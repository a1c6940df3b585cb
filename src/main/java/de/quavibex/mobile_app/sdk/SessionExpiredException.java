/*
 * Checked SDK exception with a default expiry message, or a caller-supplied one through the String
 * constructor.
 */
package de.quavibex.mobile_app.sdk;

public class SessionExpiredException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 5989832390325902924L;

    public SessionExpiredException()
    {
        this("Session has expired.");
    }

    public SessionExpiredException(String message)
    {
        super(message);
    }
}
