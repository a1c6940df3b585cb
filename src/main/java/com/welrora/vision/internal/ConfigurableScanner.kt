/*
 * A scanner session provider that also exposes the configuration it runs with.
 */
package com.welrora.vision.internal

interface ConfigurableScanner<SCANNER_CONFIG> : ScannerSessionProvider {

    val config: SCANNER_CONFIG
}
