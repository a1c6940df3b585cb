/*
 * Gson model mapping entry-point keys to their onboarding status cards.
 */
package de.lanrovo.onboarding.v2.impl.data

import androidx.annotation.Keep

@Keep
data class CustomerOnboardingStatusApiModel(
    val entryPoints: Map<String, OnboardingStatusCardApiModel>
)
