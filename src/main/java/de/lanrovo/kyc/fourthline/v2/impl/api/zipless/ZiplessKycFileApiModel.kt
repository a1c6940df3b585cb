/*
 * One document file described entirely as strings: type, name, side and rotation.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.zipless

import androidx.annotation.Keep

@Keep
data class ZiplessKycFileApiModel(
    val fileType: String,
    val fileName: String,
    val side: String,
    val rotationType: String,
)
