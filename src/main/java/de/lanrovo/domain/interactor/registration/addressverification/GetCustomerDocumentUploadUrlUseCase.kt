/*
 * Gets a DocumentUploadUrl for one document type and an optional date through the registration
 * repository's sendCustomerDocument.
 */
package de.lanrovo.domain.interactor.registration.addressverification

import de.lanrovo.domain.model.user.DocumentUploadUrl
import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Single

import java.time.LocalDate

import javax.inject.Inject

class GetCustomerDocumentUploadUrlUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The date may be null and is passed on as it is.
     */
    operator fun invoke(type: String, date: LocalDate?): Single<DocumentUploadUrl> =
        registrationRepository.sendCustomerDocument(type, date)
}
