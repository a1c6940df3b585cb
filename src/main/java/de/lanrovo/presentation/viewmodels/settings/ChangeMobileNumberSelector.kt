/*
 * Extracts the phone number from a settings overview, as a stateless function object usable for
 * mapping.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

internal object ChangeMobileNumberSelector : (SettingsOverview) -> String {
    override fun invoke(changeData: SettingsOverview): String = changeData.phoneNumber
}
