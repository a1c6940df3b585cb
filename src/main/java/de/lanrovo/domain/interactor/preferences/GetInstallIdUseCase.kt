/*
 * Exposes the install ID string held in PreferenceRepository as a callable use case and returns it
 * unchanged.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import javax.inject.Inject

class GetInstallIdUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): String {
        return preferenceRepository.getInstallId()
    }
}
