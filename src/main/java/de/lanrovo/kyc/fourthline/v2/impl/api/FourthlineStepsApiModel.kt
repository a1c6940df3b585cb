/*
 * Gson model of a step-based KYC flow response: a KYC type, an intro screen with icon-tagged
 * description lines and term links, an optional previous-verification notice, and an ordered list
 * of selfie or document steps, with nested classes mirroring the JSON nesting.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these classes and fields, which Gson finds
 * by reflection through their names.
 */
@Keep
internal data class FourthlineStepsApiModel(
    val type: KycTypeApiModel,
    val intro: IntroApiModel,
    val previousVerification: PreviousVerificationApiModel?,
    val steps: List<StepApiModel>
) {

    @Keep
    internal data class StepApiModel(
        val type: StepTypeApiModel
    ) {

        @Keep
        enum class StepTypeApiModel {

            @SerializedName("selfie")
            SELFIE,

            @SerializedName("document")
            DOCUMENT
        }
    }

    @Keep
    internal data class IntroApiModel(
        val title: String,
        val subtitle: String,
        val description: List<DescriptionListItemApiModel>,
        val terms: TermApiModel
    ) {

        @Keep
        internal data class DescriptionListItemApiModel(
            val icon: IconApiModel,
            val text: String
        ) {

            @Keep
            enum class IconApiModel {

                @SerializedName("document")
                DOCUMENT,

                @SerializedName("camera")
                CAMERA,

                @SerializedName("person")
                PERSON
            }
        }

        @Keep
        internal data class TermApiModel(
            val text: String,
            val documents: List<TermLinkApiModel>
        ) {

            @Keep
            internal data class TermLinkApiModel(
                val title: String,
                val url: String
            )
        }
    }

    @Keep
    internal data class PreviousVerificationApiModel(
        val title: String,
        val description: String,
        val buttonCaption: String,
        val displayOn: DisplayOn
    ) {

        /**
         * With no SerializedName here, Gson matches the JSON string to the constant name exactly,
         * so "SELFIE" maps but a lowercase "selfie" would not.
         */
        @Keep
        internal enum class DisplayOn {
            FOURTHLINE_EXPLAINER,
            SELFIE,
            DOCUMENT_SCAN
        }
    }

    @Keep
    internal enum class KycTypeApiModel {

        /**
         * The wire values contain hyphens, which cannot appear in constant names, so each constant
         * is mapped explicitly.
         */
        @SerializedName("registration-kyc")
        REGISTRATION_KYC,

        @SerializedName("re-kyc")
        RE_KYC,

        @SerializedName("re-auth")
        RE_AUTH
    }
}
