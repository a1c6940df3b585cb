/*
 * Models a QES status response: a status value, the list of documents to sign, and an optional
 * group of legal document links. Gson maps each Status constant to and from the lowercase string
 * in its @SerializedName.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.qes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FourthlineQesStatusApiModel(
    val status: Status,
    val documentsToSign: List<DocumentToSign>,
    val fourthlineLegalDocuments: FourthlineLegalDocuments?,
) {

    /**
     * Each entry in documentsToSign holds a name and a link.
     */
    @Keep
    data class DocumentToSign(
        val name: String,
        val link: String,
    )

    @Keep
    data class FourthlineLegalDocument(
        val link: String,
    )

    /**
     * Groups the tnc and privacy links. The whole group may be absent because the parent field is
     * nullable.
     */
    @Keep
    data class FourthlineLegalDocuments(
        val tnc: FourthlineLegalDocument,
        val privacy: FourthlineLegalDocument,
    )

    @Keep
    enum class Status {
        /**
         * Matching uses the wire value, so "selfie_required" maps to SELFIE_REQUIRED and the
         * constant name itself is not used.
         */
        @SerializedName("new")
        NEW,

        @SerializedName("pending")
        PENDING,

        @SerializedName("selfie_required")
        SELFIE_REQUIRED,

        @SerializedName("kyc_required")
        KYC_REQUIRED,

        @SerializedName("rejected")
        REJECTED,

        @SerializedName("user_consent_required")
        USER_CONSENT_REQUIRED,

        @SerializedName("confirmation_required")
        CONFIRMATION_REQUIRED,

        @SerializedName("signed")
        SIGNED,

        @SerializedName("error")
        ERROR,
    }
}
