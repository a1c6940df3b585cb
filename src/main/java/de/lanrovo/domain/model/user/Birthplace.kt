/*
 * Immutable value pairing a city name with a non-null Region.
 */
package de.lanrovo.domain.model.user

import de.lanrovo.common.feature.models.Region

data class Birthplace(
    val city: String,
    val region: Region
)
