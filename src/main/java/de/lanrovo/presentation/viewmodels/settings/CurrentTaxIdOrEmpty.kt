/*
 * Maps a settings overview to its main tax residency's TIN, giving an empty string when the TIN is
 * null.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

internal object CurrentTaxIdOrEmpty : (SettingsOverview) -> String {
    override fun invoke(changeData: SettingsOverview) = changeData.mainTaxResidency.tin ?: ""
}
