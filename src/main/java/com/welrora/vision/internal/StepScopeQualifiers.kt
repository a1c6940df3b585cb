/*
 * Declares the Koin definitions for selfie scanning: a stepper over the composite and head-turn
 * steps, a fixed front direction, an interval source and an image source, all sharing one
 * coroutine context.
 */
package com.welrora.vision.internal

import android.media.Image
import android.media.ImageReader
import android.os.Handler
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.welrora.vision.internal.CoreQualifiers.metadataDataSourceQualifier
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

internal val stepsModule = module {
    // The whole module shares this context on the Default dispatcher, and the image source's
    // onClose cancels it. With SupervisorJob, a failing child does not cancel its siblings.
    val coroutineContext = Dispatchers.Default + SupervisorJob()

    // The same scanner params are forwarded to every step definition through parametersOf, and the
    // liveness check type comes from their config.
    single<CallbackSource<List<ImageScanner<SelfieScannerStep>>>>(stepsDataSourceQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        ScannerStepper(
            get<ImageScanner<SelfieScannerStep>>(compositeSelfieStepQualifier) {
                parametersOf(params)
            },
            listOf(
                get<ImageScanner<SelfieScannerStep>>(turnHeadLeftStepQualifier) {
                    parametersOf(params)
                },
                get<ImageScanner<SelfieScannerStep>>(turnHeadRightStepQualifier) {
                    parametersOf(params)
                }
            ), params.config.livenessCheckType
        )
    }

    single<NavigationDirection> {
        NavigationDirection.FRONT
    }

    single<CallbackSource<List<Pair<Long, Long>>>>(intervalDataSourceQualifier) {
        IntervalDataSource(get(metadataDataSourceQualifier))
    }

    single<CallbackSource<Image>>(imageDataSourceQualifier) {
        ImageReaderSource(
            get<ImageReader>(),
            get<Handler>(), coroutineContext + Job()
        ).apply {
            // stop() runs once, right after construction and before the instance is handed out.
            stop()
        }
    } onClose {
        // The source is stopped only if it implements ScannerLifecycle, but the shared context is
        // cancelled either way.
        if (it is ScannerLifecycle) {
            it.stop()
        }
        coroutineContext.cancel()
    }
}
