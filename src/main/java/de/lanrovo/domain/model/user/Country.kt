/*
 * Country record holding a name, a Region, a nullable area code, and boolean flags for FATCA
 * relevance and EU membership.
 */
package de.lanrovo.domain.model.user

import de.lanrovo.common.feature.models.Region

data class Country(
    val name: String,
    val region: Region,
    val areaCode: String?,
    val fatcaRelevance: Boolean,
    val eu: Boolean
)
