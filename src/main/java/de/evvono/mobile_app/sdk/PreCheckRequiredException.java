package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that a PreCheck is required, but is not supported by SDK.
 */
public class PreCheckRequiredException extends WebIdMobileAppSdkException
        implements IEntryLinkProvider {

    private final NamedLink entryLink;

    public PreCheckRequiredException(NamedLink entryLink){
        super("PreCheck required, but not supported by SDK!");
        // A null link throws AssertNotNullArgumentException here, so every constructed instance
        // returns a non-null link from getEntryLink.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }

}
