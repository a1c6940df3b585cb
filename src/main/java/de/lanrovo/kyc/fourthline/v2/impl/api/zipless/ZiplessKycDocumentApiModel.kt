/*
 * Immutable payload for one identity document: type, coordinates as strings, optional number and
 * dates, and its files.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.zipless

import androidx.annotation.Keep

@Keep
data class ZiplessKycDocumentApiModel(
    val documentType: String,
    val latitude: String,
    val longitude: String,
    val documentNumber: String?,
    val issueDate: String?,
    val expiryDate: String?,
    val kycFiles: List<ZiplessKycFileApiModel>,
)
