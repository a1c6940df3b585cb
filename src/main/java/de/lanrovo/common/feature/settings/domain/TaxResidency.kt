package de.lanrovo.common.feature.settings.domain

import de.lanrovo.common.feature.models.Region

/**
 * The tin is nullable, so a residency can be recorded for a region without a tax number.
 */
data class TaxResidency(
    val region: Region,
    val tin: String?,
)
