package de.lanrovo.generaldocumentuploading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so both targets can be matched exhaustively; each is a Parcelable singleton.
 */
sealed class GeneralDocumentsUploadingRootTarget : Parcelable {
    /**
     * The target to start the bottom sheet with the file picker options.
     */
    @Parcelize
    object FilePickerBottomSheet : GeneralDocumentsUploadingRootTarget()

    /**
     * The target to start the flow
     */
    @Parcelize
    object Flow : GeneralDocumentsUploadingRootTarget()
}
