/*
 * Declares the Koin bindings for the selfie scanner engine and its helpers. The engine is resolved
 * with three parameters (scanner holder, callback, surface). It then resolves availability,
 * capture session, trigger and step scanner from other definitions, passing each the parameters it
 * needs. Every definition is a single, so the parameters given on first resolution fix the
 * instance for later lookups. One Default-dispatcher context with a SupervisorJob is created when
 * the module is built. Closing the engine definition cancels that context.
 */
package com.welrora.vision.internal

import android.renderscript.RenderScript
import android.view.Surface
import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.LocationProviderInternal
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.TimestampProviderInternal
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.welrora.vision.internal.CoreQualifiers.metadataConsumerQualifier
import com.welrora.vision.internal.CoreQualifiers.triggerConsumerQualifier
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.dsl.onClose
import java.io.Closeable

val selfieModule: Module = module {
    // Shared parent context of every scanner; cancelled when the scanner definition is closed
    val context = Dispatchers.Default + SupervisorJob()

    // The lambda destructures the parameters by position, so callers must pass them in exactly
    // this order.
    single<ScannerEngine<SelfieScannerStep, SelfieScannerConfig, SelfieScannerWarning>> { (params: ConfigurableScanner<SelfieScannerConfig>, callback: SelfieScannerCallback, surface: Surface) ->
        val availability = get<Availability> { parametersOf(params.config) }

        DocumentScanner(
            captureSession = get { parametersOf(surface, availability.isAvailable) },
            trigger = get { parametersOf(availability) },
            stepScanner = get { parametersOf(params) },
            eventHandler = ScannerCallbackAdapter(callback, get(), get()),
            timestampProvider = get(),
            locationProvider = get(),
            metadataConsumer = get(metadataConsumerQualifier),
            triggerConsumer = get(triggerConsumerQualifier),
            detectionContext = context + Job()
        )
    } onClose { context.cancel() }

    single<Availability> { (config: SelfieScannerConfig) -> RecordingSettingsImpl(config) }

    single<RenderScript> {
        // One RenderScript is shared by both converters below and is destroyed when this
        // definition closes; onClose receives a nullable instance.
        RenderScript.create(androidContext())
    } onClose { it?.destroy() }

    // This converter is separate from the BitmapTransformer one, though both share the single
    // RenderScript and are closed only if they implement Closeable.
    single<ImageConverter> {
        YuvImageConverter(
            renderScript = get(),
            rotation = get<CameraConfig>().imageRotation
        )
    } onClose { (it as? Closeable)?.close() }

    // This is a second, separate YuvImageConverter instance, built with the same RenderScript and
    // with the rotation read from CameraConfig when it is first resolved.
    single<BitmapTransformer> {
        YuvImageConverter(
            renderScript = get(),
            rotation = get<CameraConfig>().imageRotation
        )
    } onClose { (it as? Closeable)?.close() }

    single<LocationProvider> {
        LocationProviderInternal(context = androidContext())
    }

    single<TimestampProvider> {
        TimestampProviderInternal()
    }
}
