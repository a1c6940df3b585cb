/*
 * Selects one of three MRZ validation policies: STRONG, NORMAL or WEAK.
 */
package com.welrora.vision.document;

public enum MrzValidationPolicy {
    STRONG,
    NORMAL,
    WEAK
}
