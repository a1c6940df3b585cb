package com.welrora.vision.selfie;

/**
 * The possible steps of the selfie scanner.
 */
public enum SelfieScannerStep {
    /**
     * The scan mode is configured to capture a selfie.
     */
    SELFIE,

    /**
     * The scan mode is configured to allow manually captured selfie only.
     */
    MANUAL_SELFIE,

    /**
     * The user turns their head to the left.
     */
    TURN_HEAD_LEFT,

    /**
     * The user turns their head to the right.
     */
    TURN_HEAD_RIGHT

}
