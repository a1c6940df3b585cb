/*
 * Derives a face area from the scanner session rectangle by moving its top edge down. The distance
 * is a fraction of the height that depends on the configured document type.
 */
package com.welrora.vision.internal

import com.welrora.core.DocumentType
import com.welrora.vision.document.DocumentScannerConfig

internal class DocumentFaceBoxProvider(
    private val dataSource: ConfigurableScanner<DocumentScannerConfig>,
) : ScannerSessionProvider {

    override val session: Rectangle
        get() {
            return dataSource.session
                .let { it.copy(top = calculateBottomOffset(it)) }
        }

    /**
     * The when has no else branch, so each new document type needs its own branch here. Passport
     * example: top 100 and height 1000 give 100 + (1000 * 0.736).toInt() = 836.
     */
    private fun calculateBottomOffset(frame: Rectangle): Int {
        val bottomPointPercentage =
            when (dataSource.config.documentType) {
                DocumentType.PASSPORT -> 0.264

                DocumentType.DUTCH_DRIVERS_LICENSE -> 0.225

                DocumentType.FRENCH_ID_CARD -> 0.314

                DocumentType.ID_CARD,
                DocumentType.RESIDENCE_PERMIT,
                DocumentType.DRIVERS_LICENSE,
                DocumentType.PAPER_ID -> 0.43
            }

        return frame.top + (frame.height * (1 - bottomPointPercentage)).toInt()
    }
}
