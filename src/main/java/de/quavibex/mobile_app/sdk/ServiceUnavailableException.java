/*
 * Checked SDK exception with an optional approximate end time; getApproxUntilDateTime is null
 * unless the OffsetDateTime constructor was used.
 */
package de.quavibex.mobile_app.sdk;

import org.threeten.bp.OffsetDateTime;

public class ServiceUnavailableException
        extends WebIdMobileAppSdkException
{
    private OffsetDateTime approxUntilDateTime = null;

    public ServiceUnavailableException()
    {
        this("Service is currently unavailable");
    }

    public OffsetDateTime getApproxUntilDateTime()
    {
        return approxUntilDateTime;
    }

    public ServiceUnavailableException(String message)
    {
        super(message);
    }

    public ServiceUnavailableException(OffsetDateTime approxUntilDateTime)
    {
        // Chains to the no-arg constructor for the default message and only then validates, so a
        // null time throws AssertNotNullArgumentException.
        this();

        if (approxUntilDateTime == null)
        {
            throw new AssertNotNullArgumentException("approxUntilDateTime");
        }

        this.approxUntilDateTime = approxUntilDateTime;
    }
}
