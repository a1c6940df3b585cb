package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that an eID Ident is required, but is not supported by SDK.
 */
public class EidIdentRequiredException extends WebIdMobileAppSdkException
        implements IEntryLinkProvider {

    private final NamedLink entryLink;

    public EidIdentRequiredException(NamedLink entryLink){
        super("eidIdent required, but not supported by SDK!");
        // A null link is rejected after super runs, so no instance can exist without an entry
        // link.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }
}
