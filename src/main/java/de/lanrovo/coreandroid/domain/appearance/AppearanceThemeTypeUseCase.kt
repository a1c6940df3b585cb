/*
 * Reads and writes the stored appearance theme mode straight through the preference repository,
 * caching nothing.
 */
package de.lanrovo.coreandroid.domain.appearance

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class AppearanceThemeTypeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    var appearanceTypeId: Int?
        get() = preferenceRepository.getAppearanceThemeMode()
        set(value) {
            // Null writes are ignored, so assigning null keeps the stored mode.
            value?.let {
                preferenceRepository.setAppearanceThemeMode(it)
            }
        }
}
