/*
 * Describes one registration country as parsed by Gson: its name, code, availability and
 * onboarding features. Each nested type is kept whole by the Keep annotation, and each enum
 * constant maps to a lowercase or camelCase JSON string.
 */
package de.lanrovo.common.feature.intro

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegistrationCountryApiModel(
    val name: String,
    val countryCode: String,
    val availability: Availability,
    val features: List<OnboardingFeature>,
) {

    @Keep
    data class OnboardingFeature(
        val title: String,
        val subtitle: String,
        val featureType: String,
        val imageUrl: String,
        val style: FeatureStyle?,
    )

    @Keep
    enum class FeatureStyle {
        @SerializedName("light") LIGHT, @SerializedName("dark") DARK
    }

    @Keep
    enum class Availability {
        /**
         * A JSON value other than these three names maps to no constant.
         */
        @SerializedName("regular") REGULAR, @SerializedName("waitingList") WAITING_LIST, @SerializedName(
            "potential",
        ) POTENTIAL
    }
}
