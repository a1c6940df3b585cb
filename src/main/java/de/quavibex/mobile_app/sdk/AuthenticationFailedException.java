/*
 * Narrows AccessDeniedException with a fixed authentication-failure message, so any catch of
 * AccessDeniedException also catches it.
 */
package de.quavibex.mobile_app.sdk;

public class AuthenticationFailedException
        extends AccessDeniedException
{
    private static final long serialVersionUID = 2253964561408941253L;

    public AuthenticationFailedException()
    {
        super("API user cannot be authenticated!");
    }
}
