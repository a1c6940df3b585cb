/*
 * Wires the step scanner's listeners in start(), opens the capture session in a coroutine of
 * detectionContext, and only then starts the steps. Every call to eventHandler is posted to the
 * main dispatcher, while metadata is written from background coroutines. The scan ends through
 * finish(), which tears down and reports the recording through the single onError call, whether
 * that recording succeeded or failed.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.LocationProvider
import com.welrora.core.internal.TimestampProvider
import com.welrora.core.internal.Try
import com.welrora.core.internal.failure
import com.welrora.core.internal.success
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The step scanner as the selfie module names it. */
internal typealias ScannerEngine<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING> = StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>

/**
 * A scan from start to end: opens the camera session, runs the steps of [stepScanner] on its frames and tells
 * [eventHandler] of each step, each step's result and, once the last step is done, the scan's recording ([trigger]).
 * The start, each step result and the stop are written to [metadataConsumer]; a snapshot goes to [triggerConsumer].
 */
internal class DocumentScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>(
    private val captureSession: CaptureController,
    private val trigger: UriSource,
    private val stepScanner: Scanner<SCANNER_STEP>,
    private val eventHandler: ScannerListener<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>,
    private val metadataConsumer: SuspendConsumer<LongValueHolder>,
    private val triggerConsumer: SuspendConsumer<Unit>,
    private val timestampProvider: TimestampProvider,
    private val locationProvider: LocationProvider,
    private val detectionContext: CoroutineContext,
) : StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING>, CoroutineScope {

    override val coroutineContext: CoroutineContext get() = detectionContext

    // Guards the start event so a second start() writes OnStartEvent only once; nothing in this
    // class sets it back to false.
    private var started = false

    override fun start() {
        locationProvider.start()
        // Listener callbacks may come from any thread, so each handler call goes through onMain.
        stepScanner.setOnStateChangeListener { state -> onMain { eventHandler.onStepChanged(state.stepType) } }
        stepScanner.setOnResultListener { result ->
            if (result.isSuccess) launch { metadataConsumer.accept(OnStepResultsEvent(timestampProvider.currentTimestamp)) }
            onMain { eventHandler.onStepResult(this, result) }
        }
        // ScannerStepBase calls its cancel listener when isFinished becomes true, so the scan ends
        // here after the last step.
        stepScanner.setOnCancelListener { finish() }
        launch {
            // On failure the steps never start, and the handler gets CAMERA_NOT_ACCESSIBLE through
            // onError.
            when (captureSession.capture()) {
                is Try.Failure -> onMain {
                    eventHandler.onError(failure(ScannerException.CodedException(ScannerError.CAMERA_NOT_ACCESSIBLE)))
                }
                is Try.Success -> {
                    if (!started) metadataConsumer.accept(OnStartEvent(timestampProvider.currentTimestamp))
                    started = true
                    // Steps start only after the session is open, so frame processing never begins
                    // before the camera feeds the reader.
                    stepScanner.start()
                }
            }
        }
    }

    override fun stop() {
        stepScanner.stop()
        captureSession.reset()
        locationProvider.stop()
    }

    private fun finish() {
        launch {
            // The stop event is written before teardown begins.
            metadataConsumer.accept(OnStopEvent(timestampProvider.currentTimestamp))
            stop()
            // The recorder is stopped before its URI is read; a failure from getUri() is passed
            // through unchanged as the result.
            trigger.stop()
            val recording: Try<FileResult> = when (val uri = trigger.getUri()) {
                is Try.Success -> success(FileResult(uri.value))
                is Try.Failure -> uri
            }
            onMain { eventHandler.onError(recording) }
        }
    }

    override fun getStepController(): StepConfig<SCANNER_STEP> = stepScanner.state

    override fun moveToNextStep() = stepScanner.moveToNextStep()

    override fun resetCurrentStep() = stepScanner.resetCurrentStep()

    // A CodedException from the snapshot consumer becomes a failed step result; other exceptions
    // are left to the scope.
    override fun takeSnapshot() {
        launch {
            try {
                triggerConsumer.accept(Unit)
            } catch (e: ScannerException.CodedException) {
                onMain { eventHandler.onStepResult(this@DocumentScanner, failure(e)) }
            }
        }
    }

    // Launched in this scope, so cancelling detectionContext's job also drops pending handler
    // calls.
    private fun onMain(block: () -> Unit) {
        launch(Dispatchers.Main) { block() }
    }
}
