/*
 * Top-level Gson wrapper; the customer onboarding status may be null.
 */
package de.lanrovo.onboarding.v2.impl.data

import androidx.annotation.Keep

@Keep
data class OnboardingStatusApiModel(
    val customerOnboardingStatus: CustomerOnboardingStatusApiModel?
)
