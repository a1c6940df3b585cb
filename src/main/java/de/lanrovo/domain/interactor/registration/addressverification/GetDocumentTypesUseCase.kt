/*
 * Gets the list of document types that can be used for address verification from the registration
 * repository.
 */
package de.lanrovo.domain.interactor.registration.addressverification

import de.lanrovo.domain.model.user.AddressVerificationDocumentType
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetDocumentTypesUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * Takes no input, and the Single emits the whole list at once or an error.
     */
    operator fun invoke(): Single<List<AddressVerificationDocumentType>> =
        registrationRepository.getDocumentTypes()
}
