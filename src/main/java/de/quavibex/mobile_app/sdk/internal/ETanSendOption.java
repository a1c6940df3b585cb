package de.quavibex.mobile_app.sdk.internal;

/**
 * Specifies the output option for a TAN.
 *
 */
public enum ETanSendOption {
	SMS("1"),
	EMAIL("2");

	/**
	 * This string differs from the constant name. Use getPresentation wherever the option's string
	 * form is needed.
	 */
	private final String presentation;
	
	private ETanSendOption(String presentation) {
		this.presentation = presentation;
	}

	public String getPresentation() {
		return presentation;
	}
}
