package com.welrora.kyc

import android.graphics.Bitmap
import com.welrora.core.DocumentFileSide
import java.net.URI

/**
 * A file that goes with the KYC data: the selfie, a document image or the document's NFC chip.
 */
sealed class Attachment {

    /**
     * The selfie, with when and where it was taken and the video of the scan when one was
     * recorded.
     */
    data class Selfie(
        val image: Bitmap,
        val timestamp: Long,
        val location: Pair<Double, Double>? = null,
        val videoUrl: URI? = null,
    ) : Attachment() {
        fun validate(): List<SelfieAttachmentValidationError> {
            val errors = mutableListOf<SelfieAttachmentValidationError>()
            if (image.isRecycled || image.width == 0 || image.height == 0) errors += SelfieAttachmentValidationError.INVALID_IMAGE
            if (timestamp <= 0 || timestamp > System.currentTimeMillis()) errors += SelfieAttachmentValidationError.INVALID_TIMESTAMP
            return errors
        }
    }

    /** One image of a document side, taken straight or angled. */
    data class Document(
        val image: Bitmap,
        val fileSide: DocumentFileSide,
        val isAngled: Boolean,
        val timestamp: Long,
        val location: Pair<Double, Double>? = null,
    ) : Attachment()

    /** The data read from the document's chip. */
    class Nfc(val data: ByteArray) : Attachment() {
        fun validate(): List<DocumentValidationError> =
            if (data.isEmpty()) listOf(DocumentValidationError.INVALID_NFC_ATTACHMENT) else emptyList()
    }
}
