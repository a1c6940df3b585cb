/*
 * Exposes the phone number kept by the secure data repository through CrudUseCase's create, read
 * and delete operations, each forwarding to exactly one repository call.
 */
package de.lanrovo.domain.interactor.securedata

import de.lanrovo.common.core.security.exception.CryptoException
import de.lanrovo.common.core.security.repository.SecureDataRepository
import de.lanrovo.domain.interactor.base.CrudUseCase

import javax.inject.Inject

class SecurePhoneNumberUseCase @Inject constructor(
    private val secureDataRepository: SecureDataRepository
) : CrudUseCase<String>() {

    /**
     * Declared to throw CryptoException, so Java callers must handle a failure while storing the
     * number.
     */
    @Throws(CryptoException::class)
    override fun create(input: String) {
        secureDataRepository.setPhoneNumber(input)
    }

    override fun read(): String? {
        return secureDataRepository.getPhoneNumber()
    }

    override fun delete() {
        secureDataRepository.removePhoneNumber()
    }
}
