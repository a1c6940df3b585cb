package de.lanrovo.common.core.biometrics

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository

import javax.inject.Inject

class BiometricsActivatedUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {

    /**
     * Stores whether biometrics are activated
     *
     * @param enabled true to activate biometrics
     */
    fun enable(enabled: Boolean) {
        // Only the stored preference is written; device biometric hardware and enrolment are
        // neither checked nor changed here.
        preferenceRepository.biometricsActivated = enabled
    }

    /**
     * Returns whether biometrics activated or not
     *
     * @return true if biometrics are activated
     */
    fun isActivated(): Boolean {
        return preferenceRepository.biometricsActivated
    }
}
