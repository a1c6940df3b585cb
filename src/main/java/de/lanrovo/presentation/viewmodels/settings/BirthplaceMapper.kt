/*
 * Builds "place, country" by putting a comma and a space between the birthplace and the birth
 * country's countryName(), e.g. "Lyon, " followed by that name.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object BirthplaceMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview) =
        "${overview.birthplace}, ${overview.birthcountry.countryName()}"
}
