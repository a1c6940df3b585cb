/*
 * Turns a theme appearance type into a string-resource Text for the settings screen.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.coreandroid.manager.theme.ThemeManager
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.functions.Function

object AppearanceTypeTextMapper : Function<ThemeManager.AppearanceType, Text> {

    override fun apply(appearance: ThemeManager.AppearanceType): Text {
        // The when has no else branch and covers SYSTEM, DARK and LIGHT, so a new appearance type
        // will not compile here until it is given its own string resource.
        val stringId = when (appearance) {
            ThemeManager.AppearanceType.SYSTEM -> R.string.settings_appearance_system
            ThemeManager.AppearanceType.DARK -> R.string.settings_appearance_dark
            ThemeManager.AppearanceType.LIGHT -> R.string.settings_appearance_light
        }
        return Text.string(stringId)
    }
}
