/*
 * Registers two Koin singletons of DocumentFrameDetector, one built on text recognition and one on
 * barcode scanning, each resolved by its own qualifier and closed through onClose.
 */
package com.welrora.vision.internal

import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

internal val ocrMrzDetectorQualifier = named("OcrMrzDetector")
internal val qrCodeMrzDetectorQualifier = named("QrCodeMrzDetector")

internal val mrzDetectorModule = module {
    single<DocumentFrameDetector>(ocrMrzDetectorQualifier) {
        MlKitTextRecognizer()
    } onClose {
        it?.close()
    }

    single<DocumentFrameDetector>(qrCodeMrzDetectorQualifier) {
        BarcodeScannerStep()
    } onClose {
        it?.close()
    }
}
