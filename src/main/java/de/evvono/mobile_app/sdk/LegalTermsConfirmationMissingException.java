package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that a legal terms confirmation is missing, but is not supported by SDK.
 */
public class LegalTermsConfirmationMissingException extends WebIdMobileAppSdkException
        implements IEntryLinkProvider {

    private final NamedLink entryLink;

    public LegalTermsConfirmationMissingException(NamedLink entryLink){
        super("Legal terms confirmation missing, but not supported by SDK!");
        // The check follows super, as Java requires; a null link throws
        // AssertNotNullArgumentException, so getEntryLink always returns a non-null link.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }

}
