/*
 * Signals that the ident mode is not supported by the SDK and carries the entry link, which is
 * mandatory.
 */
package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.domain.NamedLink;

/**
 * Exception indicating that the ident mode is not supported by SDK.
 */
public class IdentNotSupportedException extends WebIdMobileAppSdkException implements IEntryLinkProvider {
    private final NamedLink entryLink;

    public IdentNotSupportedException(NamedLink entryLink){
        super("Ident mode is not supported by SDK!");
        // The check runs after super, so a null link throws AssertNotNullArgumentException instead
        // of creating the exception.
        if(entryLink == null) throw new AssertNotNullArgumentException("entryLink");
        this.entryLink = entryLink;
    }

    @Override
    public NamedLink getEntryLink() {
        return entryLink;
    }
}
