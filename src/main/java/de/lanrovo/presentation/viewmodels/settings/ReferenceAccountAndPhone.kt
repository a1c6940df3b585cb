/*
 * Pairs a settings overview's reference account with its phone number, with the account first, for
 * consumers that need both values together.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

internal object ReferenceAccountAndPhone : (SettingsOverview) -> Pair<String, String> {
    override fun invoke(
        changeData: SettingsOverview
    ): Pair<String, String> {
        return changeData.referenceAccount to
            changeData.phoneNumber
    }
}
