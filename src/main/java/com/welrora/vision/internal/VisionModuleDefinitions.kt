/*
 * Declares the Koin definitions for document scanning as a chain started by a ConfigurableScanner
 * parameter. The Scanner single asks for the composite step, which asks for the steps source. Each
 * link passes the same scanner along with parametersOf, so every part is built for it. All
 * definitions share one coroutine context on Dispatchers.Default with a SupervisorJob. That
 * context is cancelled when the Scanner definition closes.
 */
package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.internal.CoreQualifiers.stepResultCreatorQualifier
import com.welrora.vision.internal.CoreQualifiers.timeoutQualifier
import com.welrora.vision.internal.CoreQualifiers.triggerPreconditionQualifier
import com.welrora.vision.internal.ImageToDocumentDetectionModule.imageToDocumentQualifier
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.onClose

/**
 * Keeping the definitions as a Module receiver lambda lets them be handed directly to module().
 */
internal object VisionModuleDefinitions {

    /**
     * A new shared context is made each time this lambda runs. The steps source gets a 30-second
     * timeout, and its context has the Job swapped for a fresh Job(). The composite step reads the
     * source's value only once, when it is created. Both the composite step and the steps source
     * are created lazily, not at start.
     */
    val instance: Module.() -> Unit = {
        val context: CoroutineContext = Dispatchers.Default + SupervisorJob()

        single<Scanner<DocumentScannerStep>> { (scanner: ConfigurableScanner<DocumentScannerConfig>) ->
            DocumentStepScanner(
                imageSource = get(qualifier = imageDataSourceQualifier),
                compositeStep = get(qualifier = compositeStepQualifier) { parametersOf(scanner) },
                coroutineContext = context
            )
        } onClose { context.cancel() }

        single<CallbackSource<List<ImageScanner<DocumentScannerStep>>>>(createdAtStart = false, qualifier = stepsDataSourceQualifier) { (scanner: ConfigurableScanner<DocumentScannerConfig>) ->
            DocumentStepsSource(
                config = scanner.config,
                scanner = scanner,
                steady = listOf(get(timeoutQualifier) { parametersOf(30L, TimeUnit.SECONDS) }),
                scanners = listOf(
                    get<SuspendTransformer<List<RecognitionResult>, List<DocumentScannerStepWarning>>>(steadyQualifier)
                ),
                processorInteractor = get(processorInteractorQualifier) { parametersOf(scanner) },
                stepResultCreator = get(stepResultCreatorQualifier),
                driversLicenceBackProcessor = get(driversLicenceBackQualifier) { parametersOf(scanner) },
                imageToDetections = get(qualifier = imageToDocumentQualifier) { parametersOf(scanner) },
                triggerPrecondition = get(qualifier = triggerPreconditionQualifier),
                frameProcessors = listOf(
                    get<SuspendConsumer<Pair<Image, List<RecognitionResult>>>>(notMrzWarningQualifier)
                ),
                context = context + Job()
            )
        }

        single<CompositeStep<DocumentScannerStep>>(createdAtStart = false, qualifier = compositeStepQualifier) { (scanner: ConfigurableScanner<DocumentScannerConfig>) ->
            RetryableCompositeStep(
                subSteps = get<CallbackSource<List<ImageScanner<DocumentScannerStep>>>>(qualifier = stepsDataSourceQualifier) { parametersOf(scanner) }.value,
            )
        }
    }
}
