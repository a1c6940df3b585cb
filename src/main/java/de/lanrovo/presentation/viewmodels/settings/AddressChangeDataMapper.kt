/*
 * Internal lambda that returns the overview's postal address as is, with no formatting or country
 * added.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.common.feature.settings.domain.SettingsOverview

internal val AddressChangeDataMapper: (SettingsOverview) -> Address = { changeData ->
    changeData.postalAddress
}
