/*
 * Internal lambda that pairs the overview's email with its verified flag, email first and Boolean
 * second.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import kotlin.Pair

internal val EmailChangeDataMapper: (SettingsOverview) -> Pair<String, Boolean> = { changeData ->
    changeData.email to changeData.emailVerified
}
