/*
 * Registers the detection graph's Koin singles: the document step scanner, its Availability
 * settings, one RenderScript, two YUV converters over it, and location and timestamp providers.
 * Every single is lazy, built on first get, and declared with override = false. Close callbacks
 * tie disposal together: scanner jobs are cancelled, the converters are closed and the
 * RenderScript is destroyed.
 */
package com.welrora.vision.internal

import android.renderscript.RenderScript
import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.TimestampProvider
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.dsl.onClose

internal object DetectionModuleDefinition {
    fun Module.defineDetectionModule() {
        // Built once per module definition, so every scanner this module creates runs its Job as a
        // child of this one SupervisorJob. Because it is a supervisor, one failed scanner job does
        // not cancel its siblings.
        val detectionContext = Dispatchers.Default + SupervisorJob()

        // Closing this single cancels the scanner's work started under the shared detection
        // context.
        single<StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback>>(
            createdAtStart = false,
            override = false,
            definition = DetectionScopeFactory(detectionContext)
        ).onClose(DocumentScannerCloser(detectionContext))

        // As a single, it is built from the config passed on the first get. Configs passed on
        // later gets are not used.
        single<Availability>(
            createdAtStart = false,
            override = false,
            definition = ScannerSettingsFactory
        )

        // One RenderScript context is shared by both converter singles and destroyed when this
        // single closes.
        single<RenderScript>(
            createdAtStart = false,
            override = false,
            definition = RenderScriptFactory
        ).onClose(RenderScriptDestroyer)

        // ImageConverter and BitmapTransformer are separate singles, so each gets its own converter
        // over the shared RenderScript.
        single<ImageConverter>(
            createdAtStart = false,
            override = false,
            definition = RenderScriptAllocatorFactory
        ).onClose(AllocatorCloser)

        single<BitmapTransformer>(
            createdAtStart = false,
            override = false,
            definition = RenderScriptBufferFactory
        ).onClose(RenderScriptBufferCloser)

        single<LocationProvider>(
            createdAtStart = false,
            override = false,
            definition = LocationProviderFactory
        )

        single<TimestampProvider>(
            createdAtStart = false,
            override = false,
            definition = TimestampProviderFactory
        )
    }
}
