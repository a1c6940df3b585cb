/*
 * Holds a list of industries, each pairing a key string with a name string.
 */
package de.lanrovo.onboarding.v2.impl.api.professionquestionnaire.model

import androidx.annotation.Keep

@Keep
data class IndustriesApiModel(
    val industries: List<IndustryApiModel>,
) {
    @Keep
    data class IndustryApiModel(
        val key: String,
        val name: String,
    )
}
