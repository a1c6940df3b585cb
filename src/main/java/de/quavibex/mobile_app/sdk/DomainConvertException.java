/*
 * Unchecked exception whose only constructor takes both a message and a cause.
 */
package de.quavibex.mobile_app.sdk;

public class DomainConvertException
        extends RuntimeException
{
    private static final long serialVersionUID = -5914812677480610453L;

    public DomainConvertException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
