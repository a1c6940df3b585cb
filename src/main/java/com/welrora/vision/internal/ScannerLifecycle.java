/*
 * Start and stop hooks shared by scanners and step handlers.
 */
package com.welrora.vision.internal;

public interface ScannerLifecycle {

    void start();

    void stop();
}
