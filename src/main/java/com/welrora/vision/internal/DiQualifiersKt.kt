package com.welrora.vision.internal

import android.media.Image
import android.util.Size
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStepWarning
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val compositeStepQualifier: StringQualifier = named("composite step")
internal val steadyQualifier: StringQualifier = named("isSteady")
internal val tooDarkQualifier: StringQualifier = named("isTooDark")
internal val processorInteractorQualifier: StringQualifier = named("ProcessorInteractor")
internal val driversLicenceBackQualifier: StringQualifier = named("DriversLicenceBackProcessor")
internal val notMrzWarningQualifier: StringQualifier = named("NotMrzWarningInteractor")
internal val mrtdCandidateQualifier: StringQualifier = named("MrtdMrzCandidateInteractor")
internal val mrzDetectionAreaQualifier: StringQualifier = named("MrzDetectionAreaProvider")
/**
 * Definitions of the same type are told apart only by their qualifiers, so each qualifier must
 * stay unique.
 */
val module: Module = module {
    // Koin creates a single once, so the configurable passed on the first lookup fixes the config
    // for every later lookup, and later parameters are ignored.
    single<SuspendTransformer<Image, List<RecognitionResult>>>(imageToDocumentQualifier) { (configurable: ConfigurableScanner<DocType, DocumentScannerConfig>) ->
        val photoSize = get<CameraConfig>().photoSize
        MrzCandidateDetector(
            tooDark = get(tooDarkQualifier) { parametersOf(photoSize, configurable) },
            detector = get(ocrMrzDetectorQualifier),
            mrzValidator = get(mrtdCandidateQualifier) { parametersOf(configurable) },
            mrzDetectionArea = get(mrzDetectionAreaQualifier) { parametersOf(configurable) },
            scannerImageConverter = get(),
            photoSize = photoSize.run { width to height },
            // The detection store is only wired in when debug mode is enabled
            detectionStore = if (configurable.config.debugModeEnabled) {
                get<DetectionStore>(debugQualifier)
            } else {
                null
            }
        )
    }

    // Parameters are destructured by position, so callers must pass the screen size first and the
    // configurable second, as the lookup above does.
    single<SuspendConsumer<Image>>(tooDarkQualifier) { (screenSize: Size, configurable: ConfigurableScanner<DocType, DocumentScannerConfig>) ->
        ImageBrightnessValidator(screenSize, configurable)
    }

    single<ScannerSessionProvider>(mrzDetectionAreaQualifier) { (configurable: ConfigurableScanner<DocType, DocumentScannerConfig>) ->
        DocumentFaceBoxProvider(configurable)
    }

    single<SuspendTransformer<List<RecognitionResult>, List<DocumentScannerStepWarning>>>(
        steadyQualifier
    ) {
        val stepDataSource: CallbackSource = get(isSteadyDataSourceQualifier)
        SteadyDeviceWarningStep(stepDataSource = stepDataSource)
    }

    // The session provider is not resolved from the container, so every lookup must pass it as a
    // parameter.
    single<SuspendTransformer<Pair<Image, RecognitionResult.MrzResult<MrzInfo>>, StepResult>> (
        processorInteractorQualifier
    ) { (sessionProvider: ScannerSessionProvider) ->
        MrzScannerImageProcessor(
            sessionProvider = sessionProvider,
            imageToScannerImage = get(imageToScannerImageQualifier)
        )
    }

    single<SuspendTransformer<Pair<Image, Rectangle>, StepResult>> (
        driversLicenceBackQualifier
    ) { (configurable: ConfigurableScanner<DocType, DocumentScannerConfig>) ->
        MrzImageScanner(
            scannerImageConverter = get(),
            photoSize = get<CameraConfig>().photoSize.run { width to height },
            detector = get(qrCodeMrzDetectorQualifier),
            mrzValidator = get(mrtdCandidateQualifier) { parametersOf(configurable) },
            imageToScannerImage = get(imageToScannerImageQualifier)
        )
    }

    single<SuspendConsumer<Pair<Image, List<RecognitionResult>>>>(notMrzWarningQualifier) {
        FaceDetectedCollector()
    }

    // Shared by both MRZ scanners; as a single, the validation policy comes from whichever
    // configurable resolves it first.
    single<SuspendTransformer<List<RecognitionResult>, List<RecognitionResult>>>(mrtdCandidateQualifier) { (scanner: ConfigurableScanner<DocType, DocumentScannerConfig>) ->
        MrzResultFilter(
            scanner.config.mrzValidationPolicy,
            get<TimestampProvider>()
        )
    }

    // One store for the whole scope, so debug detections from every detector instance collect in
    // the same place.
    single<DetectionStore>(debugQualifier) { DetectionStore() }
}
