/*
 * Describes a verification status: an optional id, a required state and an optional list of code
 * categories. Gson fills both enums by matching the lowercase snake_case JSON strings in each
 * SerializedName to a constant, and Keep stops code shrinking from removing or renaming these
 * classes and constants.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FourthlineStatusApiModel(
    val verificationId: String?,
    val state: FourthlineState,
    val verificationCodeCategories: List<VerificationCodeCategory>?
) {

    /**
     * The constant names differ from the wire values, so the SerializedName strings, not the
     * names, must match what the server sends.
     */
    @Keep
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
        @SerializedName("waiting")
        WAITING,
        @SerializedName("pending")
        PENDING,
        @SerializedName("expired")
        EXPIRED
    }

    @Keep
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
