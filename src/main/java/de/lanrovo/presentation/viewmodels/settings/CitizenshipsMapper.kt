/*
 * Lists all citizenships as one comma-separated string of country names, with the main nationality
 * first.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object CitizenshipsMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview) = run {
        // A mutable copy lets index 0 take the main nationality without touching the overview's
        // list; main A with extras B and C gives "A, B, C".
        val citizenships = overview.additionalNationalities.toMutableList()
        citizenships.add(
            index = 0,
            element = overview.mainNationality,
        )
        citizenships.joinToString { it.countryName() }
    }.trim()
}
