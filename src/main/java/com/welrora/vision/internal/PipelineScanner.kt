package com.welrora.vision.internal

import android.media.Image
import com.welrora.core.internal.Try

/**
 * A scanner that utilizes a chain of responsibility: it verifies preconditions, detects one or more items within
 * an image, and processes the detected item to produce a scan result.
 *
 * @param SCANNER_STEP The scanner step type
 * @param SCANNER_WARNING The scanner warning enum type
 * @param DETECTION The detected item type
 */
open class PipelineScanner<SCANNER_STEP, SCANNER_WARNING : Enum<*>, DETECTION>(
    private val stepConfig: StepConfig<SCANNER_STEP>,
    open val preconditions: List<ScannerStepHandler<Unit>>,
    open val errors: List<SuspendConsumer<List<DETECTION>>>,
    open val warnings: List<SuspendTransformer<List<DETECTION>, List<SCANNER_WARNING>>>,
    open val processor: SuspendTransformer<Pair<Image, DETECTION>, StepResult>,
    open val detector: SuspendTransformer<Image, List<DETECTION>>,
    open val postProcessors: List<SuspendConsumer<Pair<Image, List<DETECTION>>>> = emptyList()
) : ImageScanner<SCANNER_STEP> {

    private var running: Boolean = false

    override fun start() {
        preconditions.forEach { listener -> listener.start() }
        setRunning(true)
    }

    override fun stop() {
        setRunning(false)
        preconditions.forEach { listener -> listener.stop() }
    }

    override fun isFinished(): Boolean = running

    override fun getStepController(): StepConfig<SCANNER_STEP> = stepConfig

    open fun setRunning(isRunning: Boolean) {
        running = isRunning
    }

    /**
     * Scans the [Image] for the [DETECTION] type, verifies scanner preconditions are true, and processes
     * the detected item to return a [StepResult].
     */
    override suspend fun process(data: Image): Try<StepResult> = scan(data)

    open suspend fun scan(image: Image): Try<StepResult> = try {
        // A precondition handler can throw to stop the scan before detection runs. The exception
        // is then returned as a Failure.
        preconditions.forEach { it.accept(Unit) }

        val detections = detector.process(image).apply {
            errors.forEach { it.accept(this) }
            // Warnings from every transformer are collected first, so one WarningException reports
            // all of them together.
            val scannerWarnings = warnings.map { it.process(this) }.flatten()
            if (scannerWarnings.isNotEmpty()) throw ScannerException.WarningException(scannerWarnings)
        }

        // Post-processors receive every detection, but the processor receives only the first.
        postProcessors.forEach { it.accept(image to detections) }

        // If the detector returns an empty list, first() throws NoSuchElementException, which
        // comes back as a Failure.
        processor
            .process(image to detections.first())
            .also { setRunning(true) }
            .let { Try.Success(it) }
    } catch (err: Throwable) {
        // Fatal JVM errors, linkage errors and interruption are rethrown. Every other throwable is
        // wrapped in a Failure.
        when (err) {
            is VirtualMachineError,
            is ThreadDeath,
            is InterruptedException,
            is LinkageError -> throw err
            else -> Try.Failure(err)
        }
    }
}
