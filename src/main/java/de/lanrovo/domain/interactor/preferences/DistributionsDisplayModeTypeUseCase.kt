/*
 * Reads and writes the distributions display mode, an Int kept in PreferenceRepository, so the
 * last selection can be restored; the value passes through unchanged.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class DistributionsDisplayModeTypeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    fun getLastSelectedDisplayModeType(): Int {
        return preferenceRepository.getDistributionsDisplayModeType()
    }

    fun setDisplayModeType(displayModeType: Int) {
        preferenceRepository.setDistributionsDisplayModeType(displayModeType)
    }
}
