/*
 * Carries a dialog for the end user; the constructor reads its localized title and message, so a
 * null dialog fails at once.
 */
package de.evvono.mobile_app.sdk;

import de.evvono.mobile_app.sdk.internal.EndUserDialog;

public class EndUserException extends WebIdMobileAppSdkException {

    private EndUserDialog dialog;

    public EndUserException(EndUserDialog dialog) {
        super(("dialog: " + dialog.getLocalizedTitle() + "/" + dialog.getLocalizedMessage()));
        this.dialog = dialog;
    }

    public EndUserDialog getDialog() {
        return this.dialog;
    }
}
