/*
 * The experience levels offered for each asset class, in the order their rows appear.
 */
package de.lanrovo.onboarding.v2.impl.experience.domain

enum class ExperienceLevel {
    NOVICE,
    INTERMEDIATE,
    EXPERT,
}
