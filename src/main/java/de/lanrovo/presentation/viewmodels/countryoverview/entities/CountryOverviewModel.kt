package de.lanrovo.presentation.viewmodels.countryoverview.entities

import de.lanrovo.common.feature.models.Region

/**
 * One country of an overview list (tax residencies, citizenships), with its flag.
 */
data class CountryOverviewModel(
    val flagUrl: String,
    val region: Region,
    val countryName: String
)
