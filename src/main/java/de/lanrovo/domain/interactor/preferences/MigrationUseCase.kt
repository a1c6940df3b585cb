/*
 * Gives migration code access to its preferences: the last migrated version, kept as an Int and
 * passed through unchanged, and removal of the stored competition mode setting.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class MigrationUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {

    fun removeCompetitionModeEnabled() {
        preferenceRepository.removeCompetitionModeEnabled()
    }

    fun getLastMigratedVersion(): Int {
        return preferenceRepository.getLastMigratedVersion()
    }

    fun setLastMigratedVersion(version: Int) {
        preferenceRepository.setLastMigratedVersion(version)
    }
}
