package de.evvono.mobile_app.sdk.domain.videocall;

/**
 * Complete logical facing types of an Android device.
 */
public enum ECameraFacingType {
    /**
     * Exactly two facing types; a switch over them needs no further case.
     */
    FRONT,
    BACK
}
