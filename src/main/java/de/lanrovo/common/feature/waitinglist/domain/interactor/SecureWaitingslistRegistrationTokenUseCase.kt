package de.lanrovo.common.feature.waitinglist.domain.interactor

import de.lanrovo.common.core.security.exception.CryptoException
import de.lanrovo.common.core.security.repository.SecureDataRepository

import javax.inject.Inject

/**
 * Keeps no state of its own. Each call goes straight to the repository, so storage and encryption
 * rules live there.
 */
class SecureWaitingslistRegistrationTokenUseCase @Inject constructor(
    private val secureDataRepository: SecureDataRepository,
) {

    /**
     * Sets the passed [input] to the repository.
     *
     * @throws CryptoException if anything was wrong with the cryptoapi or input
     */
    @Throws(CryptoException::class)
    fun set(input: String) = secureDataRepository.setWaitingslistRegistrationToken(input)

    /**
     * Reads the waitingslist-token from the repository.
     *
     * @return the waitingslist-token, or NULL
     */
    fun read(): String? = secureDataRepository.getWaitingslistRegistrationToken()
}
