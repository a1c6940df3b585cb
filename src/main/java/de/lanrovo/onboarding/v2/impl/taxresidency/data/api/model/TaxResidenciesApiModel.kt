/*
 * Groups all tax residencies with an optional primaryTaxIdScreen, whose canBeSkipped flag tells
 * whether that screen may be skipped.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.data.api.model

import androidx.annotation.Keep

@Keep
internal data class TaxResidenciesApiModel(
    val taxResidencies: List<TaxResidencyApiModel>,
    val primaryTaxIdScreen: PrimaryTaxIdScreen?,
) {
    @Keep
    internal data class PrimaryTaxIdScreen(
        val canBeSkipped: Boolean
    )
}
