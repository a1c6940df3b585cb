/*
 * Exposes the current session, typed as Rectangle, through one getter.
 */
package com.welrora.vision.internal;

public interface ScannerSessionProvider {

    Rectangle getSession();

}
