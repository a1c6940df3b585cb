/*
 * Checked SDK exception wrapping an EndUserDialog, with a message that joins the dialog's
 * localized title and message, e.g. "dialog: Title/Text".
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.internal.EndUserDialog;

public class EndUserException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 5844760805782050920L;

    private EndUserDialog dialog;

    public EndUserException(EndUserDialog dialog)
    {
        // A null dialog throws NullPointerException here, because the message is built before the
        // field is stored.
        super("dialog: " + dialog.getLocalizedTitle() + "/" + dialog.getLocalizedMessage());
        this.dialog = dialog;
    }

    public EndUserDialog getDialog()
    {
        return dialog;
    }
}
