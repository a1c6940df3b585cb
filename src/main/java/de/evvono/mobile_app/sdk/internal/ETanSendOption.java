/*
 * Channels a TAN can be sent through, each paired with a short string code returned by
 * getPresentation.
 */
package de.evvono.mobile_app.sdk.internal;

public enum ETanSendOption {
    SMS("1"),
    EMAIL("2");

    private final String presentation;

    ETanSendOption(String presentation) {
        this.presentation = presentation;
    }

    public String getPresentation() {
        return presentation;
    }
}
