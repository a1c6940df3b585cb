package de.lanrovo.onboardingperk.publicapi.entrypoint

/**
 * Where the onboarding perk's explainer was opened from; parcelled by name.
 */
enum class OnboardingPerkEntryPoint {
    HOME,
    ONBOARDING,
    DEEP_LINK,
}
