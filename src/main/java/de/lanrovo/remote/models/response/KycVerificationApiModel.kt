/*
 * Gson-mapped verification data with a provider, an in-process flag and a terms URL read from the
 * tnc_url key.
 */
package de.lanrovo.remote.models.response

import com.google.gson.annotations.SerializedName

data class KycVerificationApiModel(
        val provider: Provider,
        val verificationInProcess: Boolean,
        @SerializedName("tnc_url") val tnc: String
) {

    /**
     * Gson maps the lowercase names webid and fourthline onto these constants.
     */
    enum class Provider {
            @SerializedName("webid") WEB_ID,
            @SerializedName("fourthline") FOURTHLINE,
    }
}
