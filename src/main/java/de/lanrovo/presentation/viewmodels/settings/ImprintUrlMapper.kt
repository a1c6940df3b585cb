/*
 * Picks the imprint URL format string by region and fills in the region's rawValue.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.functions.Function

object ImprintUrlMapper : Function<Region, Text> {

    /**
     * Only FR uses its own format resource; every other region, DE included, shares the generic
     * format with the same rawValue argument.
     */
    override fun apply(region: Region): Text = if (region == Region.FR) {
        Text.string(R.string.settings_imprint_url_format_fr, region.rawValue)
    } else {
        Text.string(R.string.settings_imprint_url_format, region.rawValue)
    }

}
