/*
 * Declares the Koin qualifiers and the module that wires the selfie scanning pipeline: the
 * scanner, face detection, warning checks, timeout and manual-mode guards, and face cropping.
 * Definitions marked with a destructured lambda need matching `parametersOf` values from the
 * caller, in the declared order. Because every binding is a `single`, the parameters passed on the
 * first resolution decide the instance that later lookups reuse. The scanner and its coroutine
 * context share a lifecycle: closing the scanner singleton cancels that context.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.welrora.vision.internal.CoreQualifiers.debugQualifier
import com.welrora.vision.internal.CoreQualifiers.imageToScannerImageQualifier
import com.welrora.vision.internal.CoreQualifiers.isSteadyDataSourceQualifier
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

internal val imageToFaceDetectionQualifier: StringQualifier = named("ImageToFaceDetection")

internal val selfieTimeoutQualifier: StringQualifier = named("selfie timeout")

internal val isSteadyQualifier: StringQualifier = named("isSteady")

internal val manualPolicyPreconditionQualifier: StringQualifier = named("manualPolicyPrecondition")

internal val faceNotInFrameWarningsQualifier: StringQualifier = named("FaceNotInFrameWarningsInteractor")

internal val faceTooFarWarningsQualifier: StringQualifier = named("FaceTooFarWarningsInteractor")

internal val faceTooCloseWarningsQualifier: StringQualifier = named("FaceTooCloseWarningsInteractor")

internal val faceDisappearErrorsQualifier: StringQualifier = named("faceDisappearErrors")


internal val faceToCroppingAreaQualifier: StringQualifier = named("FaceToCroppingAreaInteractor")

internal val visionModule: Module =
    module {

        // Built once, when the module block runs, and shared by the scanner; the SupervisorJob
        // keeps one failing child coroutine from cancelling its siblings.
        val context = Dispatchers.Default + SupervisorJob()

        // The caller's ConfigurableScanner is passed on to the composite step lookup, so both use
        // the same scanner instance.
        single<Scanner<SelfieScannerStep>> { (scanner: ConfigurableScanner<SelfieScannerConfig>) ->
            SelfieScanner(
                get(imageDataSourceQualifier),
                get(compositeStepQualifier) { parametersOf(scanner) },
                context
            )
        }.onClose {
            // Runs when Koin closes the scanner singleton and stops every coroutine still running
            // in the shared context.
            context.cancel()
        }

        // Only the config from the first resolution counts, so its debug flag fixes the consumer
        // for the life of this singleton.
        single<SuspendTransformer<Image, List<FaceResult>?>>(imageToFaceDetectionQualifier) { (config: SelfieScannerConfig) ->
            // Detections are only collected for inspection in debug mode; otherwise they are discarded.
            val consumer = if (config.debugModeEnabled) get<DetectionStore>(debugQualifier)
                else consumerOf { _: List<Rectangle> -> }
            FaceDetectionProcessor(
                consumer,
                get(),
                get(),
            )
        }

        // Callers must pass the timeout value first and the TimeUnit second, because the
        // destructuring follows position.
        single<ScannerStepHandler<Unit>>(selfieTimeoutQualifier) { (timeout: Long, timeUnit: TimeUnit) ->
            SuspendingTimeoutCondition(get(), timeout, timeUnit)
        }

        single<ScannerStepHandler<Unit>>(manualPolicyPreconditionQualifier) { (config: SelfieScannerConfig) ->
            ManualModeGuard(config.includeManualSelfiePolicy)
        }

        single<SuspendTransformer<List<RecognitionResult>, List<SelfieScannerWarning>>>(isSteadyQualifier) {
            SteadyWarningChecker(
                get(isSteadyDataSourceQualifier),
            )
        }

        single<SuspendConsumer<List<FaceResult>>>(faceDisappearErrorsQualifier) {
            ContentDisappearedCollector()
        }

        // This binding and the next two share one type, so only their qualifiers tell them apart,
        // and a lookup by type alone cannot choose between them.
        single<SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>>>(faceNotInFrameWarningsQualifier) { (scanner: ConfigurableScanner<SelfieScannerConfig>) ->
            SelfieWarningMapper(scanner)
        }

        single<SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>>>(faceTooFarWarningsQualifier) { (scanner: ConfigurableScanner<SelfieScannerConfig>) ->
            FaceWarningChecker(scanner)
        }

        single<SuspendTransformer<List<FaceResult>, List<SelfieScannerWarning>>>(faceTooCloseWarningsQualifier) { (scanner: ConfigurableScanner<SelfieScannerConfig>) ->
            SelfieWarningDetector(scanner)
        }

        single<SuspendTransformer<FaceResult, Rectangle>>(faceToCroppingAreaQualifier) { (provider: ScannerSessionProvider) ->
            CroppingAreaExtractor(provider)
        }

        // The same session provider goes to the cropping extractor, so cropping and scanning work
        // from one session.
        single<SuspendTransformer<Pair<Image, FaceResult>, StepResult>>(processorInteractorQualifier) { (provider: ScannerSessionProvider) ->
            CroppedImageScanner(
                get(faceToCroppingAreaQualifier) { parametersOf(provider) },
                get(imageToScannerImageQualifier)
            )
        }

        // This is the same DetectionStore instance that the face detection binding receives when
        // debug mode is on.
        single(debugQualifier) {
            DetectionStore()
        }
    }
