/*
 * Formats the postal address with its country, passing the jurisdiction's region rather than
 * anything from the address to asFormattedAddressWithCountry.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object PostalAddressFormatter : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview) =
        overview.postalAddress.asFormattedAddressWithCountry(overview.jurisdiction.region)
}
