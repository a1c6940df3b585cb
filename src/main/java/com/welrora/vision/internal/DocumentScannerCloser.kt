package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerCallback
import com.welrora.vision.document.DocumentScannerConfig
import com.welrora.vision.document.DocumentScannerStep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

/**
 * Bound to the same context the scanner definition was built with.
 */
internal class DocumentScannerCloser(private val context: CoroutineContext) :
    (StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback>?) -> Unit {

    override fun invoke(detection: StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback>?) {
        cancelJob(detection)
    }

    /**
     * Only the scanners' jobs under the shared context are cancelled, so a later scanner can still
     * run under it. The detection argument is ignored and may be null.
     */
    private fun cancelJob(detection: StepScanner<DocumentScannerStep, DocumentScannerConfig, DocumentScannerCallback>?) {
        context.cancelChildren()
    }
}
