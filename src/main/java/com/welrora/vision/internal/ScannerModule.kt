/*
 * Registers one shared MlKitFaceDetector as SelfieFrameDetector and closes it on release.
 */
package com.welrora.vision.internal

import org.koin.dsl.module
import org.koin.dsl.onClose

val scannerModule = module {

    // selfie detector
    single<SelfieFrameDetector> {
        MlKitFaceDetector()
    } onClose {
        it?.close()
    }

}
