package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that an ECheck is required, but is not supported by SDK.
 */
public class ECheckRequiredException extends WebIdMobileAppSdkException
        implements IEntryLinkProvider {

    private final NamedLink entryLink;

    public ECheckRequiredException(NamedLink entryLink){
        super("ECheck required, but not supported by SDK!");
        // A null link fails construction with AssertNotNullArgumentException, so every instance
        // returns a non-null link from getEntryLink.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }

}
