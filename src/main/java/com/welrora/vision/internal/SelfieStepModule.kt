/*
 * Registers the selfie scan steps with Koin, each as a single built from a ConfigurableScanner
 * passed as a parameter. The composite step takes its scanner list from a callback source, while
 * the composite selfie scanner chains the automatic selfie step with the manual one. Each step
 * combines timeout or trigger preconditions, warning or frame processors, a result processor and,
 * except for the manual step, a face detector. The head-turn steps are assembled through
 * createStep.
 */
package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerStep
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.welrora.vision.internal.CoreQualifiers.stepResultCreatorQualifier
import com.welrora.vision.internal.CoreQualifiers.timeoutQualifier
import com.welrora.vision.internal.CoreQualifiers.triggerPreconditionQualifier
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These names are the keys the get calls below resolve by, so a renamed string no longer matches
 * its definition.
 */
val manualStepQualifier = named("manual step")
val selfieStepQualifier = named("selfie step")
val compositeSelfieStepQualifier = named("composite selfie step")
val turnHeadRightStepQualifier = named("turn head right step")
val turnHeadLeftStepQualifier = named("turn head left step")

val selfieStepModule = module {
    // Created once, when the module is built, so every manual step instance shares this
    // dispatcher.
    val scannerContext = Dispatchers.Default + SupervisorJob()

    // Because this is a single, the params of the first resolution decide the instance, and later
    // gets return that same object whatever params they pass.
    single<CompositeStep<SelfieScannerStep>>(compositeStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        val holder = get<CallbackSource<List<ImageScanner<SelfieScannerStep>>>>(stepsDataSourceQualifier) { parametersOf(params) }
        AdvancingCompositeStep(holder.value)
    }
    // The selfie step runs before the manual step, and both are resolved with the same params.
    single<ImageScanner<SelfieScannerStep>>(compositeSelfieStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        ChainedScanStep(
            get(selfieStepQualifier) { parametersOf(params) },
            get(manualStepQualifier) { parametersOf(params) }
        )
    }
    // The manual step gets no face detector or warnings; only its three preconditions and the
    // result creator drive it.
    single<ImageScanner<SelfieScannerStep>>(manualStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        PreconditionedScanStep(params,
            preconditions = listOf(
                get<ScannerStepHandler<Unit>>(timeoutQualifier) { parametersOf(15L, TimeUnit.SECONDS) }, // manual selfie timeout
                get(triggerPreconditionQualifier),
                get(manualPolicyPreconditionQualifier) { parametersOf(params.config) }
            ),
            processor = get(stepResultCreatorQualifier),
            stepConfig = StepConfig(
                stepType = SelfieScannerStep.MANUAL_SELFIE,
                shouldDelayVideo = true,
                shouldBeLastStep = true
            ),
            coroutineContext = scannerContext + Job()
        )
    }
    single<ImageScanner<SelfieScannerStep>>(selfieStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        val triggers: List<ScannerStepHandler<Unit>> = when (params.config.includeManualSelfiePolicy) {
            true -> listOf(get<ScannerStepHandler<Unit>>(selfieTimeoutQualifier) { parametersOf(10L, TimeUnit.SECONDS) }) // auto selfie timeout
            false -> listOf(get<ScannerStepHandler<Unit>>(timeoutQualifier) { parametersOf(10L, TimeUnit.SECONDS) }) // auto selfie timeout
        }
        SelfieStepDefinition(
            config = params.config,
            stepConfig2 = StepConfig(
                stepType = SelfieScannerStep.SELFIE,
                shouldDelayVideo = true
            ),
            preconditions2 = triggers,
            errors2 = listOf(),
            warnings2 = listOf(
                get(isSteadyQualifier),
                YawAndEyesWarningMapper,
                FaceNotDetectedWarner.INSTANCE,
                MultipleFacesWarner.INSTANCE,
                get(faceNotInFrameWarningsQualifier) { parametersOf(params) },
                get(faceTooFarWarningsQualifier) { parametersOf(params) },
                get(faceTooCloseWarningsQualifier) { parametersOf(params) }
            ),
            processor2 = get(processorInteractorQualifier) { parametersOf(params) },
            detector2 = get(imageToFaceDetectionQualifier) { parametersOf(params.config) } // detect face
        )
    }
    // Unlike the selfie step, the head-turn steps add a face-disappear error processor and allow
    // 15 seconds.
    single<ImageScanner<SelfieScannerStep>>(turnHeadRightStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        createStep(SelfieScannerStep.TURN_HEAD_RIGHT) {
            triggers = listOf(
                get<ScannerStepHandler<Unit>>(timeoutQualifier) { parametersOf(15L, TimeUnit.SECONDS) } // turn head timeout
            )
            processor = get(processorInteractorQualifier) { parametersOf(params) }
            imageToDetections = get(imageToFaceDetectionQualifier) { parametersOf(params.config) }
            frameProcessors = listOf(get(faceDisappearErrorsQualifier))
            warningProcessors = listOf(YawWarningFilter)
        }
    }
    single<ImageScanner<SelfieScannerStep>>(turnHeadLeftStepQualifier) { (params: ConfigurableScanner<SelfieScannerConfig>) ->
        createStep(SelfieScannerStep.TURN_HEAD_LEFT) {
            triggers = listOf(
                get<ScannerStepHandler<Unit>>(timeoutQualifier) { parametersOf(15L, TimeUnit.SECONDS) } // turn head timeout
            )
            processor = get(processorInteractorQualifier) { parametersOf(params) }
            imageToDetections = get(imageToFaceDetectionQualifier) { parametersOf(params.config) }
            frameProcessors = listOf(get(faceDisappearErrorsQualifier))
            // The left turn uses YawWarningMapper, whereas the right turn uses YawWarningFilter.
            warningProcessors = listOf(YawWarningMapper)
        }
    }
}

/**
 * Builds a step by applying the definition lambda to a fresh builder for that step type, then
 * calling build, so build sees every field the lambda set.
 */
private fun createStep(
    step: SelfieScannerStep,
    definition: SelfieScanPipelineBuilder.() -> Unit
): ImageScanner<SelfieScannerStep> {
    val builder = SelfieScanPipelineBuilder(step)
    builder.definition()
    return builder.build()
}
