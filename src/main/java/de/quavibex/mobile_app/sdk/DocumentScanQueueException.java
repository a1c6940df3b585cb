/*
 * Checked SDK exception for a document-scan queue refusal, carrying a localized message and a
 * retry delay in seconds.
 */
package de.quavibex.mobile_app.sdk;

public class DocumentScanQueueException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 3283832187777578791L;

    private final String localizedMessage;

    private final Integer retryAllowedAfterInSec;

    public DocumentScanQueueException(
            String localizedMessage,
            Integer retryAllowedAfterInSec)
    {
        // The same text goes to both the superclass message and the overridden
        // getLocalizedMessage, so both accessors return it.
        super(localizedMessage);
        this.localizedMessage = localizedMessage;
        this.retryAllowedAfterInSec = retryAllowedAfterInSec;
    }

    @Override
    public String getLocalizedMessage()
    {
        return localizedMessage;
    }

    /**
     * The constructor does not check this value, so it is null whenever the caller passed null.
     */
    public Integer getRetryAllowedAfterInSec()
    {
        return retryAllowedAfterInSec;
    }
}
