/*
 * Checked SDK exception for missing legal-terms confirmation, with a fixed message and a required
 * NamedLink that callers read through IEntryLinkProvider.
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.domain.NamedLink;

public class LegalTermsConfirmationMissingException
        extends WebIdMobileAppSdkException
        implements IEntryLinkProvider
{
    private static final long serialVersionUID = 1043446666687493721L;

    private final NamedLink entryLink;

    public LegalTermsConfirmationMissingException(NamedLink entryLink)
    {
        super("Legal terms confirmation missing, but not supported by SDK!");

        // The fixed message is set before this check, so a null link surfaces as
        // AssertNotNullArgumentException and no instance of this exception escapes.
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
