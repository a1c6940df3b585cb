/*
 * Carries one document type's scanner settings across Parcel boundaries. writeToParcel stores the
 * enum constant's name followed by four flags as 1 or 0 ints. CREATOR reads them back in that same
 * order. Adding, removing or reordering a field therefore means changing both sides together, or
 * every later value is read from the wrong position.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentType2

/**
 * Document scanner settings for a document type, passed around as a [Parcelable].
 */
data class DocumentScannerPreLoadedConfig(
    val documentType: DocumentType2,
    val isUiTreatment: Boolean,
    val isTutorialsEnabled: Boolean,
    val isManualCaptureEnabled: Boolean,
    val isTiltedStepsEnabled: Boolean,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Storing the name rather than the ordinal keeps the value correct if constants are
            // reordered.
            writeString(documentType.name)
            writeInt(if (isUiTreatment) 1 else 0)
            writeInt(if (isTutorialsEnabled) 1 else 0)
            writeInt(if (isManualCaptureEnabled) 1 else 0)
            writeInt(if (isTiltedStepsEnabled) 1 else 0)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentScannerPreLoadedConfig> = object : Parcelable.Creator<DocumentScannerPreLoadedConfig> {
            override fun createFromParcel(parcel: Parcel): DocumentScannerPreLoadedConfig {
                return with(parcel) {
                    DocumentScannerPreLoadedConfig(
                        documentType = DocumentType2.valueOf(readString()!!),
                        isUiTreatment = readInt() != 0,
                        isTutorialsEnabled = readInt() != 0,
                        isManualCaptureEnabled =  readInt() != 0,
                        isTiltedStepsEnabled = readInt() != 0,
                    )
                }
            }

            override fun newArray(size: Int): Array<DocumentScannerPreLoadedConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}
