/*
 * Maps the supported-documents response: for each nationality string, a list of document types,
 * each read by Gson from its SerializedName wire value.
 */
package de.lanrovo.kyc.fourthline.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportedDocumentApiModel(
    val nationality: String,
    val supportedDocuments: List<DocumentTypeApiModel>
) {

    /**
     * Wire names differ from constant names, so idcard becomes ID_CARD and paperid becomes
     * PAPER_ID; an unmatched value is read as a null entry.
     */
    enum class DocumentTypeApiModel {

        @SerializedName("passport")
        PASSPORT,

        @SerializedName("idcard")
        ID_CARD,

        @SerializedName("drivers_license")
        DRIVERS_LICENSE,

        @SerializedName("residence_permit")
        RESIDENCE_PERMIT,

        @SerializedName("paperid")
        PAPER_ID,

        @SerializedName("french_idcard")
        FRENCH_ID_CARD,

        @SerializedName("dutch_drivers_license")
        DUTCH_DRIVERS_LICENSE,

        @SerializedName("french_residence_permit")
        FRENCH_RESIDENCE_PERMIT
    }
}
