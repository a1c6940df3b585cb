/*
 * Wraps the repository's secure-storage wipe in an injectable callable, so invoking it simply
 * calls clearSecureDataStorage and returns nothing.
 */
package de.lanrovo.domain.interactor.securedata

import de.lanrovo.common.core.security.repository.SecureDataRepository

import javax.inject.Inject

class ClearSecureDataStorage @Inject constructor(
    private val secureDataRepository: SecureDataRepository
) {

    operator fun invoke() {
        secureDataRepository.clearSecureDataStorage()
    }
}
