package de.lanrovo.onboarding.v2.impl.experience.domain

/**
 * The asset classes asked about, one screen each, in experienceOrder.
 */
enum class ExperienceType {
    FUNDS,
    STOCKS,
    DERIVATIVES;

    companion object {
        val experienceOrder: List<ExperienceType> = listOf(FUNDS, STOCKS, DERIVATIVES)
    }
}
