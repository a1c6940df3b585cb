/*
 * Gson model of the KYC provider response: which provider is used, whether verification is
 * running, the terms and process links, and an optional last message.
 */
package de.lanrovo.kyc.providers.v2.impl.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KycProviderApiModel(

    val provider: Provider,
    val verificationInProcess: Boolean,

    @SerializedName("tnc_url")
    val tncLink: String,

    val processUrl: String?,

    val lastVerificationMessage: VerificationMessageApiModel?
) {

    @Keep
    enum class Provider {
        /**
         * Each constant's SerializedName value is its JSON string, so "webid" maps to WEB_ID.
         */
        @SerializedName("webid")
        WEB_ID,

        @SerializedName("fourthline")
        FOURTHLINE,

        @SerializedName("kontoIdent")
        KONTO_IDENT
        ;
    }
}
