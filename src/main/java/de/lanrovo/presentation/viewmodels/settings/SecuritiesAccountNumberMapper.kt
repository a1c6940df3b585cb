/*
 * RxJava mapper that returns the overview's securities account number string exactly as stored,
 * with no formatting.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object SecuritiesAccountNumberMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview): String = overview.securitiesAccountNumber
}
