/*
 * Declares the Koin module that builds the document and MRZ scanning pipeline. The
 * image-to-document definition is the main entry point, and it pulls in the brightness check,
 * candidate filter and detection-area provider defined further down, all under qualifiers declared
 * at the top. Several definitions take runtime parameters, usually the configurable scanner. Each
 * is a `single`, so Koin builds it from the parameters of the first resolution and reuses that
 * instance afterwards.
 */
package com.welrora.vision.internal

import android.media.Image
import android.util.Size
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStepWarning
import com.welrora.vision.internal.CoreQualifiers.debugQualifier
import com.welrora.vision.internal.CoreQualifiers.imageToScannerImageQualifier
import com.welrora.vision.internal.CoreQualifiers.isSteadyDataSourceQualifier
import com.welrora.vision.internal.ImageToDocumentDetectionModule.imageToDocumentQualifier
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val compositeStepQualifier: StringQualifier = named("composite step")
/**
 * Koin looks up each definition below by the text of these qualifiers, so two definitions of the
 * same type must not share a name.
 */
internal val steadyQualifier: StringQualifier = named("isSteady")
internal val tooDarkQualifier: StringQualifier = named("isTooDark")
internal val processorInteractorQualifier: StringQualifier = named("ProcessorInteractor")
internal val driversLicenceBackQualifier: StringQualifier = named("DriversLicenceBackProcessor")
internal val notMrzWarningQualifier: StringQualifier = named("NotMrzWarningInteractor")
internal val mrtdCandidateQualifier: StringQualifier = named("MrtdMrzCandidateInteractor")
internal val mrzDetectionAreaQualifier: StringQualifier = named("MrzDetectionAreaProvider")
val module: Module = module {
    // Callers must resolve this with a `ConfigurableScanner` parameter. The camera photo size is
    // read once and reused both as the brightness validator's size argument and as the `imageSize`
    // pair, so a 1920x1080 photo gives `1920 to 1080`.
    single<SuspendTransformer<Image, List<RecognitionResult>>>(imageToDocumentQualifier) { (configurable: ConfigurableScanner<DocumentScannerConfig>) ->
        val photoSize = get<CameraConfig>().photoSize
        MrzCandidateDetector(
            imagePrecondition = get(tooDarkQualifier) { parametersOf(photoSize, configurable) },
            mrzDocumentDetector = get(ocrMrzDetectorQualifier),
            mrzCandidateFilter = get(mrtdCandidateQualifier) { parametersOf(configurable) },
            detectionAreaProvider = get(mrzDetectionAreaQualifier) { parametersOf(configurable) },
            imageConverter = get(),
            imageSize = photoSize.run { width to height },
            // The detection store is only wired in when debug mode is enabled
            areasPrecondition = if (configurable.config.debugModeEnabled) {
                // This is the same `DetectionStore` instance that the debug-qualified single at
                // the end of the module provides.
                get<DetectionStore>(debugQualifier)
            } else {
                null
            }
        )
    }

    // The `Size` parameter is named `screenSize` here, but the main definition passes the camera
    // photo size into it.
    single<SuspendConsumer<Image>>(tooDarkQualifier) { (screenSize: Size, configurable: ConfigurableScanner<DocumentScannerConfig>) ->
        ImageBrightnessValidator(screenSize, configurable)
    }

    single<ScannerSessionProvider>(mrzDetectionAreaQualifier) { (configurable: ConfigurableScanner<DocumentScannerConfig>) ->
        DocumentFaceBoxProvider(configurable)
    }

    single<SuspendTransformer<List<RecognitionResult>, List<DocumentScannerStepWarning>>>(
        steadyQualifier
    ) {
        // The steadiness callback source comes from a qualifier defined in another module, so that
        // module must be loaded as well.
        val stepDataSource: CallbackSource<Boolean> = get(isSteadyDataSourceQualifier)
        SteadyDeviceWarningStep(isSteadyDataSource = stepDataSource)
    }

    // Nothing in this module supplies the session provider, so the caller has to pass one in as a
    // parameter.
    single<SuspendTransformer<Pair<Image, RecognitionResult.MrzResult<MrzInfo>>, StepResult>> (
        processorInteractorQualifier
    ) { (sessionProvider: ScannerSessionProvider) ->
        MrzScannerImageProcessor(
            detectionAreaProvider = sessionProvider,
            scannerImageCreator = get(imageToScannerImageQualifier)
        )
    }

    // This pipeline uses the QR-code detector instead of the OCR detector, but it shares the
    // qualified candidate filter with the main pipeline.
    single<SuspendTransformer<Pair<Image, Rectangle>, StepResult>> (
        driversLicenceBackQualifier
    ) { (configurable: ConfigurableScanner<DocumentScannerConfig>) ->
        MrzImageScanner(
            imageConverter = get(),
            imageSize = get<CameraConfig>().photoSize.run { width to height },
            mrzDocumentDetector = get(qrCodeMrzDetectorQualifier),
            mrzCandidateInteractor = get(mrtdCandidateQualifier) { parametersOf(configurable) },
            scannerImageCreator = get(imageToScannerImageQualifier)
        )
    }

    single<SuspendConsumer<Pair<Image, List<RecognitionResult>>>>(notMrzWarningQualifier) {
        FaceDetectedCollector()
    }

    // Because this is a `single`, the validation policy fixed at first resolution applies to both
    // pipelines that use this filter.
    single<SuspendTransformer<List<RecognitionResult>, List<RecognitionResult>>>(mrtdCandidateQualifier) { (scanner: ConfigurableScanner<DocumentScannerConfig>) ->
        MrzResultFilter(
            scanner.config.mrzValidationPolicy,
            get<TimestampProvider>()
        )
    }

    single<DetectionStore>(debugQualifier) { DetectionStore() }
}
