/*
 * Nests device metadata (a device string, a region, and a longitude and latitude) inside the QES
 * start request model.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.qes

import androidx.annotation.Keep

@Keep
data class FourthlineQesStartRequestApiModel(
    val deviceMetadata: DeviceMetadataRequestApiModel,
) {

    @Keep
    data class DeviceMetadataRequestApiModel(
        val device: String,
        val region: String,
        val longitude: Double,
        val latitude: Double,
    )
}
