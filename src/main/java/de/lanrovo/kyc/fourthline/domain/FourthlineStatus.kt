/*
 * Holds a verification's id, its state and the categories of its verification codes. Gson reads
 * each enum constant from the lowercase JSON name in its SerializedName.
 */
package de.lanrovo.kyc.fourthline.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FourthlineStatus(
    val verificationId: String,
    val state: FourthlineState,
    val verificationCodeCategories: List<VerificationCodeCategory>
) {
    /**
     * A JSON value such as "restart_kyc" becomes RESTART_KYC, so a JSON name and its constant must
     * stay in step.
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
        RESTART_PERSONAL_DATA,
    }

    /**
     * Each category is read from the snake-case name on its constant, e.g. "selfie_quality" gives
     * SELFIE_QUALITY.
     */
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
        GENERIC,
    }
}
