/*
 * Models the status response as a verification id, a state, and an optional list of code
 * categories, with every enum constant read by Gson from a lowercase snake_case wire name; the
 * list is nullable, so callers must handle a response that leaves it out.
 */
package de.lanrovo.kyc.fourthline.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FourthlineStatusApiModel(
    val verificationId: String,
    val state: FourthlineState,
    val verificationCodeCategories: List<VerificationCodeCategory>?
) {

    /**
     * Gson matches incoming strings against the SerializedName values, not the constant names, and
     * a string matching none of them is read as null.
     */
    enum class FourthlineState {
        @SerializedName("active")
        ACTIVE,

        @SerializedName("success")
        SUCCESS,

        @SerializedName("failed")
        FAILED,

        @SerializedName("restart_kyc")
        RESTART_KYC,

        @SerializedName("restart_personal_data")
        RESTART_PERSONAL_DATA

    }

    enum class VerificationCodeCategory {
        @SerializedName("selfie_quality")
        SELFIE_QUALITY,

        @SerializedName("video_quality")
        VIDEO_QUALITY,

        @SerializedName("document_quality")
        DOCUMENT_QUALITY,

        @SerializedName("personal_data_quality")
        PERSONAL_DATA_QUALITY,

        @SerializedName("failed")
        FAILED,

        @SerializedName("generic")
        GENERIC
    }
}
