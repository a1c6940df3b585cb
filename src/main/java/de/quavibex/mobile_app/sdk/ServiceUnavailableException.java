package de.quavibex.mobile_app.sdk;

import org.threeten.bp.i;

public class ServiceUnavailableException
        extends WebIdMobileAppSdkException
{
    /**
     * Stays null unless the date-time constructor is used.
     */
    private i approxUntilDateTime = null;

    public ServiceUnavailableException()
    {
        this("Service is currently unavailable");
    }

    public i getApproxUntilDateTime()
    {
        return approxUntilDateTime;
    }

    public ServiceUnavailableException(String message)
    {
        super(message);
    }

    public ServiceUnavailableException(i approxUntilDateTime)
    {
        // Sets the default message first. A null value then throws AssertNotNullArgumentException.
        this();

        if (approxUntilDateTime == null)
        {
            throw new AssertNotNullArgumentException("approxUntilDateTime");
        }

        this.approxUntilDateTime = approxUntilDateTime;
    }
}
