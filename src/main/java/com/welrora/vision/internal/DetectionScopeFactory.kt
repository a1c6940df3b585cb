/*
 * Builds a DocumentScanner from three positional parameters: a config holder, a callback and an
 * output Surface. It first resolves the Availability settings from the holder's config, then
 * passes those settings into the capture session and trigger lookups. The remaining collaborators
 * are wired from the scope. Each scanner gets its own Job as a child of the shared context's Job,
 * so cancelling that context's children stops it without cancelling the shared Job.
 */
package com.welrora.vision.internal

import android.view.Surface
import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DetectionScopeFactory(private val context: CoroutineContext) :
    (Scope, DefinitionParameters) -> StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback> {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback> {
        // Positions are fixed, so callers must pass the config holder, then the callback, then the
        // Surface, in that order.
        val scannerParams: ConfigurableScanner<DocumentScannerConfig> = params.elementAt(0, ConfigurableScanner::class)
        val callback: DocumentScannerCallback = params.elementAt(1, DocumentScannerCallback::class)
        val surface: Surface = params.elementAt(2, Surface::class)

        // Resolved once and reused for both the capture session and the trigger, so both see the
        // same settings instance.
        val scannerSettings: Availability = scope.get(parameters = ScannerHolderParamsProvider(scannerParams))

        // Arguments are written in the order their dependencies are resolved.
        return DocumentScanner(
            captureSession = scope.get(
                parameters = SurfaceParamsProvider(
                    surface = surface,
                    scannerSettings = scannerSettings
                )
            ),
            trigger = scope.get(parameters = ScannerSettingsParamsProvider(scannerSettings = scannerSettings)),
            stepScanner = scope.get(parameters = ScannerConfigParamsProvider(scannerParams)),
            eventHandler = DocumentScannerEventHandler(
                callback = callback,
                timestampProvider = scope.get(),
                locationProvider = scope.get()
            ),
            metadataConsumer = scope.get(CoreQualifiers.metadataConsumerQualifier),
            triggerConsumer = scope.get(CoreQualifiers.triggerConsumerQualifier),
            timestampProvider = scope.get(),
            locationProvider = scope.get(),
            detectionContext = context + Job(context[Job])
        )
    }
}
