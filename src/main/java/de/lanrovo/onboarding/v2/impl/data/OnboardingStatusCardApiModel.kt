/*
 * Gson model of one status card: title, description, optional banner images and an action.
 */
package de.lanrovo.onboarding.v2.impl.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class OnboardingStatusCardApiModel(
    val title: String,
    val description: String,
    val bannerImageSmall: String?,
    val bannerImageLarge: String?,
    val action: AttributeAction
)
