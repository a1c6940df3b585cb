package com.welrora.vision.internal

/**
 * Each variant is an object with no message, so every throw reuses one instance and its first
 * stack trace.
 */
internal sealed class ScannerFailure(message: String? = null): Throwable(message) {
    object ScannerFailureVariantA : ScannerFailure()
    object ScannerFailureVariantB : ScannerFailure()
    object ScannerFailureVariantC : ScannerFailure()
    object ScannerFailureVariantD : ScannerFailure()
    object ScannerFailureVariantE : ScannerFailure()
    object ScannerFailureVariantF : ScannerFailure()
}
