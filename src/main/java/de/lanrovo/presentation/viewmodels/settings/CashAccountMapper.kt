/*
 * RxJava mapper that returns the overview's cash account string exactly as stored, spaces
 * included.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object CashAccountMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview): String = overview.cashAccount
}
