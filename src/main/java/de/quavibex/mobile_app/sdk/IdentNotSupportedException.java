/*
 * Checked SDK exception with a fixed unsupported-ident message that must carry a NamedLink,
 * readable through IEntryLinkProvider.
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.domain.NamedLink;

public class IdentNotSupportedException
        extends WebIdMobileAppSdkException
        implements IEntryLinkProvider
{
    private static final long serialVersionUID = 1251729886678136448L;

    private final NamedLink entryLink;

    public IdentNotSupportedException(NamedLink entryLink)
    {
        super("Ident mode is not supported by SDK!");

        // The superclass is built first, so a null link ends in AssertNotNullArgumentException
        // instead of this exception.
        if (entryLink == null)
        {
            throw new AssertNotNullArgumentException("entryLink");
        }

        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink()
    {
        return entryLink;
    }
}
