/*
 * Exposes the Koin module holding the detection definitions, along with a string qualifier named
 * for image-to-document detection.
 */
package com.welrora.vision.internal

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object ImageToDocumentDetectionModule {
    val imageToDocumentQualifier: StringQualifier = named("ImageToDocumentDetection")

    val detectionModule: Module = module {
        with(DetectionModuleDefinition) { defineDetectionModule() }
    }
}
