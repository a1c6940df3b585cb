/*
 * Exposes a scanner's session rectangle for cropping-area extraction.
 */
package com.welrora.vision.internal

interface ScannerSessionProvider {

    val session: Rectangle
}
