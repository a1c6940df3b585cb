/*
 * Bundles four required strings, one each for stock, fund, derivative and crypto experience.
 */
package de.lanrovo.remote.models.request

data class ExperienceRequest(
    val stockExperience: String,
    val fundExperience: String,
    val derivativeExperience: String,
    val cryptoExperience: String
)
