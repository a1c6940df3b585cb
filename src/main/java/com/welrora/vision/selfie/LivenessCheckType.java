package com.welrora.vision.selfie;

/**
 * The types of the liveness checks.
 *
 */
public enum LivenessCheckType {
    /**
     * No liveness check.
     */
    NONE,
    /**
     * Head turn liveness check.
     */
    HEAD_TURN
}
