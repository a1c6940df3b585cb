/*
 * RxJava mapper that joins the country names of each additional tax residency into one string.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

import io.reactivex.rxjava3.functions.Function

internal object JoinedTaxResidencyCountries : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview) =
        overview.additionalTaxResidencies.joinToString(transform = TaxResidencyCountryName).trim()
}
