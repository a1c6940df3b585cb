/*
 * Checked SDK exception for authorization failures; the public no-arg constructor uses a fixed
 * message, while the package-private one lets subclasses supply their own.
 */
package de.quavibex.mobile_app.sdk;

public class AccessDeniedException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = -1886914970464734287L;

    AccessDeniedException(String message)
    {
        super(message);
    }

    public AccessDeniedException()
    {
        this("API user is not authorized to execute this method!");
    }
}
