/*
 * Checked SDK exception that carries the next opening time, which the constructor requires to be
 * non-null.
 */
package de.quavibex.mobile_app.sdk;

import org.threeten.bp.OffsetDateTime;

public class CallcenterIsClosedException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = -6143375577201339018L;

    private final OffsetDateTime nextOpening;

    public CallcenterIsClosedException(OffsetDateTime nextOpening)
    {
        // The superclass gets no message, so getMessage returns null and the time is only
        // available through getNextOpening.
        super();

        if (nextOpening == null)
        {
            // This check throws a plain IllegalArgumentException rather than
            // AssertNotNullArgumentException.
            throw new IllegalArgumentException("nextOpening cannot be null!");
        }

        this.nextOpening = nextOpening;
    }

    public OffsetDateTime getNextOpening()
    {
        return nextOpening;
    }
}
