/*
 * Registration feature flags: a stock perk switch and an optional onboarding mode, null by
 * default.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegistrationFeaturesApiModel(
    val showStockPerk: Boolean,
    val onboardingMode: OnboardingMode? = null
) {

    /**
     * Gson matches these by their SerializedName strings, not by constant names.
     */
    @Keep
    enum class OnboardingMode {
        @SerializedName("standardOnboarding")
        STANDARD,
        @SerializedName("fastOnboarding")
        FAST,
        @SerializedName("inAppOnboarding")
        IN_APP
    }
}
