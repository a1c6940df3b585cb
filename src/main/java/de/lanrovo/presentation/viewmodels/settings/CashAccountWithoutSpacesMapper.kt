/*
 * Returns the cash account after removeSpaces, the compact counterpart of CashAccountMapper, which
 * passes the same value through with its spaces.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import io.reactivex.rxjava3.functions.Function

object CashAccountWithoutSpacesMapper : Function<SettingsOverview, String> {
    override fun apply(settingsOverview: SettingsOverview): String =
        settingsOverview.cashAccount.removeSpaces()
}
