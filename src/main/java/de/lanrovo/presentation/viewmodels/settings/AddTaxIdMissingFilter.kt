/*
 * RxJava predicate that passes an overview only when its main tax residency's tin is null or
 * empty.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Predicate

object AddTaxIdMissingFilter : Predicate<SettingsOverview> {
    override fun test(overview: SettingsOverview) = overview.mainTaxResidency.tin.isNullOrEmpty()
}
