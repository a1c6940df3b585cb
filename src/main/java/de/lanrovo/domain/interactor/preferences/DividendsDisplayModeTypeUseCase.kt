/*
 * Reads and writes the dividends display mode, an Int kept in PreferenceRepository, so the last
 * selection can be restored; the value passes through unchanged.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class DividendsDisplayModeTypeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    fun getLastSelectedDisplayModeType(): Int {
        return preferenceRepository.getDividendsDisplayModeType()
    }

    fun setDisplayModeType(displayModeType: Int) {
        preferenceRepository.setDividendsDisplayModeType(displayModeType)
    }
}
