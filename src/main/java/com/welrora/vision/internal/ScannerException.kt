/*
 * Defines a sealed family of throwables that scanner steps raise: coded errors carrying a
 * ScannerError, a step-not-ready signal, warning lists and wrappers around other throwables, with
 * singleton objects for fixed codes.
 */
package com.welrora.vision.internal

internal sealed class ScannerException(msg: String?) : Throwable(msg) {

    open class CodedException(val error: ScannerError, msg: String? = null) : ScannerException(msg)

    sealed class StepException(msg: String?) : ScannerException(msg) {
        object NotReadyException : StepException(null)
    }

    data class WarningException(
        val warnings: List<Enum<*>>,
        private val msg: String? = null
    ) : ScannerException(msg)

    /**
     * Takes its message from the wrapped throwable, so a null message stays null.
     */
    data class Wrapper(
        private val throwable: Throwable
    ) : ScannerException(throwable.message)

    object ModelsNotDownloadedException :
        CodedException(ScannerError.RECOGNITION_MODELS_NOT_DOWNLOADED)
    object ScannerInterruptedException :
        CodedException(ScannerError.SCANNER_INTERRUPTED)
    object TimeoutException : CodedException(ScannerError.TIMEOUT)
}
