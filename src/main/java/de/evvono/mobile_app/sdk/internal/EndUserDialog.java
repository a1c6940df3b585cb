package de.evvono.mobile_app.sdk.internal;

/**
 * Contains a dialog with localized message for the end user.
 */
public final class EndUserDialog {

	private final String localizedTitle;
	private final String localizedMessage;

	/**
	 * Neither title nor message is checked, so either may be null.
	 */
	public EndUserDialog(
		final String localizedTitle,
		final String localizedMessage
	) {
		this.localizedTitle = localizedTitle;
		this.localizedMessage = localizedMessage;
	}

	public String getLocalizedTitle() {
		return localizedTitle;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

}
