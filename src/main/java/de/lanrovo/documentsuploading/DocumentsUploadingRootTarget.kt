/*
 * Closed set of two parcelable targets, the flow and the file-picker bottom sheet, carrying no
 * data.
 */
package de.lanrovo.documentsuploading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class DocumentsUploadingRootTarget : Parcelable {

    @Parcelize
    public object Flow : DocumentsUploadingRootTarget()

    @Parcelize
    public object FilePickerBottomSheet : DocumentsUploadingRootTarget()
}
