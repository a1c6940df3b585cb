package com.welrora.vision.internal

import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerStep
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These names are Koin lookup keys, so each string must stay unique within the module.
 */
val manualStepQualifier = named("manual step")
val selfieStepQualifier = named("selfie step")
val compositeSelfieStepQualifier = named("composite selfie step")
val turnHeadRightStepQualifier = named("turn head right step")
val turnHeadLeftStepQualifier = named("turn head left step")

val selfieStepModule = module {
    // Adding Job() to this context replaces the SupervisorJob, so each scanner given
    // scannerContext + Job() gets its own job, and cancelling it stops only that scanner.
    val scannerContext = Dispatchers.Default + SupervisorJob()

    // Koin creates a single once, so parameters passed to later get calls for this qualifier are
    // ignored and the first SelfieParams stay in use.
    single<StepHolder<SelfieScannerStep>>(compositeStepQualifier) { (params: SelfieParams) ->
        val holder = get<DataSourceHolder<List<ScannerStep<SelfieScannerStep>>>>(stepsDataSourceQualifier) { parametersOf(params) }
        ListScannerStep(holder.value)
    }
    // Combines the auto selfie step and the manual step, both built from the same params.
    single<ScannerStep<SelfieScannerStep>>(compositeSelfieStepQualifier) { (params: SelfieParams) ->
        CompositeStep(
            get(selfieStepQualifier) { parametersOf(params) },
            get(manualStepQualifier) { parametersOf(params) }
        )
    }
    single<ScannerStep<SelfieScannerStep>>(manualStepQualifier) { (params: SelfieParams) ->
        SelfieScanner(params,
            triggers = listOf(
                get<ScannerStepHandler>(timeoutQualifier) { parametersOf(15, TimeUnit.SECONDS) }, // manual selfie timeout
                get(triggerPreconditionQualifier),
                get(manualPolicyPreconditionQualifier) { parametersOf(params.config) }
            ),
            stepResultCreator = get(stepResultCreatorQualifier),
            stepConfig = StepConfig(
                step = SelfieScannerStep.MANUAL_SELFIE,
                checkPermission = true,
                resetRequired = true
            ),
            scope = scannerContext + Job()
        )
    }
    single<ScannerStep<SelfieScannerStep>>(selfieStepQualifier) { (params: SelfieParams) ->
        val triggers: List<ScannerStepHandler> = when ((params.config as SelfieScannerConfig).includeManualSelfiePolicy) {
            // With the manual policy on, the auto step uses selfieTimeoutQualifier instead of the
            // plain timeout; both wait 10 seconds, against 15 for the manual step.
            true -> listOf(get<ScannerStepHandler>(selfieTimeoutQualifier) { parametersOf(10, TimeUnit.SECONDS) }) // auto selfie timeout
            false -> listOf(get<ScannerStepHandler>(timeoutQualifier) { parametersOf(10, TimeUnit.SECONDS) }) // auto selfie timeout
        }
        SelfieStepDefinition(
            config = params.config,
            stepConfig = StepConfig(
                step = SelfieScannerStep.SELFIE,
                checkPermission = true
            ),
            triggers = triggers,
            imageProcessors = listOf(),
            warningProcessors = listOf(
                get(isSteadyQualifier),
                SelfieWarningMapper,
                FaceNotDetectedWarner,
                MultipleFacesWarner,
                get(faceNotInFrameWarningsQualifier) { parametersOf(params) },
                get(faceTooFarWarningsQualifier) { parametersOf(params) },
                get(faceTooCloseWarningsQualifier) { parametersOf(params) }
            ),
            processor = get(processorInteractorQualifier) { parametersOf(params) },
            imageToDetections = get(imageToFaceDetectionQualifier) { parametersOf(params.config) } // detect face
        )
    }
    single<ScannerStep<SelfieScannerStep>>(turnHeadRightStepQualifier) { (params: SelfieParams) ->
        createStep(SelfieScannerStep.TURN_HEAD_RIGHT) {
            triggers = listOf(
                get<ScannerStepHandler>(timeoutQualifier) { parametersOf(15, TimeUnit.SECONDS) } // turn head timeout
            )
            processor = get(processorInteractorQualifier) { parametersOf(params) }
            imageToDetections = get(imageToFaceDetectionQualifier) { parametersOf(params.config) }
            frameProcessors = listOf(get(faceDisappearErrorsQualifier))
            warningProcessors = listOf(YawWarningFilter)
        }
    }
    // Matches the right-turn step except for the yaw warning processor.
    single<ScannerStep<SelfieScannerStep>>(turnHeadLeftStepQualifier) { (params: SelfieParams) ->
        createStep(SelfieScannerStep.TURN_HEAD_LEFT) {
            triggers = listOf(
                get<ScannerStepHandler>(timeoutQualifier) { parametersOf(15, TimeUnit.SECONDS) } // turn head timeout
            )
            processor = get(processorInteractorQualifier) { parametersOf(params) }
            imageToDetections = get(imageToFaceDetectionQualifier) { parametersOf(params.config) }
            frameProcessors = listOf(get(faceDisappearErrorsQualifier))
            warningProcessors = listOf(YawWarningMapper)
        }
    }
}

/**
 * Applies the definition to a fresh builder for the given step before building it.
 */
private fun createStep(
    step: SelfieScannerStep,
    definition: StepBuilder<SelfieScannerStep, FaceDetection?>.() -> Unit
): ScannerStep<SelfieScannerStep> {
    val builder = StepBuilder<SelfieScannerStep, FaceDetection?>(step)
    builder.definition()
    return builder.build()
}
