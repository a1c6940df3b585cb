package com.welrora.vision.internal

import android.media.Image
import com.welrora.vision.document.DocumentScannerStep
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.onClose

internal object VisionModuleDefinitions {

    val instance: Module.() -> Unit = {
        val context: CoroutineContext = Dispatchers.Default + SupervisorJob()

        single<StepScanner<DocumentScannerStep>> { (scanner: ConfigurableScanner<DocumentScannerStep>) ->
            DocumentScanner(
                imageDataSource = get(qualifier = imageDataSourceQualifier),
                compositeStep = get(qualifier = compositeStepQualifier) { parametersOf(scanner) },
                context = context
            )
        } onClose { context.cancel() }

        single<CallbackSource<List<ImageScanner<DocumentScannerStep>>>>(createdAtStart = false, qualifier = stepsDataSourceQualifier) { (scanner: ConfigurableScanner<DocumentScannerStep>) ->
            DocumentStepsSource(
                config = scanner.config,
                scanner = scanner,
                steady = listOf(get(timeoutQualifier) { parametersOf(30, TimeUnit.SECONDS) }),
                scanners = listOf(
                    get<SuspendTransformer<Pair<Image, DocumentScannerStep>, StepResult>>(steadyQualifier)
                ),
                processorInteractor = get(processorInteractorQualifier) { parametersOf(scanner) },
                stepResultCreator = get(stepResultCreatorQualifier),
                driversLicenceBackProcessor = get(driversLicenceBackProcessorQualifier) { parametersOf(scanner) },
                imageToDetections = get(qualifier = imageToDocumentQualifier) { parametersOf(scanner) },
                triggerPrecondition = get(qualifier = triggerPreconditionQualifier),
                frameProcessors = listOf(
                    get<SuspendConsumer<List<Rectangle>>>(notMrzWarningQualifier)
                ),
                context = context + Job()
            )
        }

        single<CompositeStep<DocumentScannerStep>>(createdAtStart = false, qualifier = compositeStepQualifier) { (scanner: ConfigurableScanner<DocumentScannerStep>) ->
            RetryableCompositeStep(
                stepsSource = get<CallbackSource<List<ImageScanner<DocumentScannerStep>>>>(qualifier = stepsDataSourceQualifier) { parametersOf(scanner) }(),
            )
        }
    }
}
