/*
 * Parcelable model kept from minification: title, prompt and the nested RequestInfo, which must be
 * Parcelable too.
 */
package de.lanrovo.documentsuploading.data.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class PendingDocumentApiModel(
    val title: String,
    val prompt: String,
    val requestInfo: RequestInfo
) : Parcelable
