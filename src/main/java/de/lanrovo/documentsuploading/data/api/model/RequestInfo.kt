/*
 * Parcelable pair of request id and SourceOfWealthDocumentType, nested in PendingDocumentApiModel
 * and parceled together with it.
 */
package de.lanrovo.documentsuploading.data.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.lanrovo.documentsuploading.publicapi.api.SourceOfWealthDocumentType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class RequestInfo(
    val id: String,
    val type: SourceOfWealthDocumentType
) : Parcelable
