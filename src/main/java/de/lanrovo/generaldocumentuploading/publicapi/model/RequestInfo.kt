/*
 * Couples a request id with its DocumentRequestPurpose as a kept, parcelable value.
 */
package de.lanrovo.generaldocumentuploading.publicapi.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RequestInfo(
    val id: String,
    val documentRequestPurpose: DocumentRequestPurpose
) : Parcelable
