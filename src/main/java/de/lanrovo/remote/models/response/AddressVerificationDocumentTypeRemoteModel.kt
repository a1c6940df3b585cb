/*
 * Describes a document type, its description and whether a date is required.
 */
package de.lanrovo.remote.models.response

import com.google.gson.annotations.SerializedName

data class AddressVerificationDocumentTypeRemoteModel(
    val type: String,
    val description: String,
    val dateRequired: Boolean,
    @SerializedName("maximumAge")
    val maximumAgeSeconds: Int
)
