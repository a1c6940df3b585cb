/*
 * Checked SDK exception with a fixed message that must carry a NamedLink, exposed through
 * IEntryLinkProvider like the other entry-link exceptions.
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.domain.NamedLink;

public class EidIdentRequiredException
        extends WebIdMobileAppSdkException
        implements IEntryLinkProvider
{
    private static final long serialVersionUID = -6613744386430237003L;

    private final NamedLink entryLink;

    public EidIdentRequiredException(NamedLink entryLink)
    {
        super("eidIdent required, but not supported by SDK!");

        // super runs first, so with a null link the construction ends in
        // AssertNotNullArgumentException and this exception is never returned.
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
