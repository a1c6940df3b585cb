/*
 * Holds a title and message pair for a dialog shown to the end user; both fields are final and set
 * once by the constructor, which accepts null for either.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

/**
 * End-user facing dialog texts.
 *
 */
public final class EndUserDialog implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = -7302227622446323720L;
    private final String localizedTitle;
    private final String localizedMessage;

    public EndUserDialog(String localizedTitle, String localizedMessage) {
    	this.localizedTitle = localizedTitle;
        this.localizedMessage = localizedMessage;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }
    public String getLocalizedTitle() {
        return localizedTitle;
    }
}
