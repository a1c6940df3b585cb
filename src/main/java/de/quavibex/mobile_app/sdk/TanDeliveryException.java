/*
 * Checked SDK exception for failed TAN delivery; outside the package only the default-message
 * constructor can be called.
 */
package de.quavibex.mobile_app.sdk;

public class TanDeliveryException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 2904185822289691066L;

    TanDeliveryException(String message)
    {
        super(message);
    }

    public TanDeliveryException()
    {
        this("TAN delivery failed.");
    }
}
