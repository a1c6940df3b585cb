package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that an AutoIdent is required, but is not supported by SDK.
 */
public class AutoIdentRequiredException extends WebIdMobileAppSdkException
        implements IEntryLinkProvider {

    private final NamedLink entryLink;

    public AutoIdentRequiredException(NamedLink entryLink){
        super("AutoIdent required, but not supported by SDK!");
        // Java requires super to run first, so the check follows it; a null link aborts
        // construction, so getEntryLink never returns null.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }

}
