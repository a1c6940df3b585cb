/*
 * A scanner session provider that also exposes its configuration of type SCANNER_CONFIG.
 */
package com.welrora.vision.internal;

public interface ConfigurableScanner<SCANNER_CONFIG> extends ScannerSessionProvider {

    SCANNER_CONFIG getConfig();

}
