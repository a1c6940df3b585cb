/*
 * Lists the kinds of identity documents the core distinguishes.
 */
package com.welrora.core;

public enum DocumentType {
    PASSPORT,
    ID_CARD,
    FRENCH_ID_CARD,
    DRIVERS_LICENSE,
    DUTCH_DRIVERS_LICENSE,
    RESIDENCE_PERMIT,
    PAPER_ID
}
