/*
 * Thrown when combining images into a PDF fails; the nested step type records which stage failed,
 * and its toString text is placed into the message.
 */
package de.lanrovo.onboarding.v2.impl.domain.exceptions

class PdfCombinationException(cause: Throwable, step: PdfCombinationStep) : RuntimeException(
    "It was not possible to combine the images into a pdf file. Step: $step", cause
) {
    sealed class PdfCombinationStep {
        data object TempFileCreation : PdfCombinationStep()
        data object ImageReading : PdfCombinationStep()
        /**
         * With ImageScaling(4000, 3000), the message ends with "Step:
         * ImageScaling(originalWidth=4000, originalHeight=3000)".
         */
        data class ImageScaling(val originalWidth: Int, val originalHeight: Int) :
            PdfCombinationStep()

        data object FileWriting : PdfCombinationStep()
    }
}
