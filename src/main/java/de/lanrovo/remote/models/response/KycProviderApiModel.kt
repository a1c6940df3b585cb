/*
 * Gives the provider, whether verification is in process, the terms URL and an optional process
 * URL.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KycProviderApiModel(
    val provider: Provider,
    val verificationInProcess: Boolean,
    @SerializedName("tnc_url") val tnc: String,
    val processUrl: String?
) {
    @Keep
    enum class Provider {
        /**
         * Wire values map to constants through SerializedName, not through the constant names.
         */
        @SerializedName("webid") WEB_ID,
        @SerializedName("fourthline") FOURTHLINE,
        @SerializedName("kontoIdent") KONTO_IDENT
    }
}
