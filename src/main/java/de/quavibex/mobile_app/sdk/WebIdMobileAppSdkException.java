/*
 * Checked base exception of the SDK; its four constructors mirror those of Exception and pass the
 * message and cause straight through.
 */
package de.quavibex.mobile_app.sdk;

public class WebIdMobileAppSdkException
        extends Exception
{
    private static final long serialVersionUID = 8926866326428534284L;

    /**
     * Leaves both message and cause null; memberless subclasses such as TanIncorrectException end
     * up here.
     */
    public WebIdMobileAppSdkException()
    {
    }

    public WebIdMobileAppSdkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public WebIdMobileAppSdkException(String message)
    {
        super(message);
    }

    public WebIdMobileAppSdkException(Throwable cause)
    {
        super(cause);
    }
}
