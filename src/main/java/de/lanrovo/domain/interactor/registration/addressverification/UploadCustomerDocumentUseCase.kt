/*
 * Uploads a local File with its MIME type to a given URL through the registration repository, and
 * only reports whether it finished.
 */
package de.lanrovo.domain.interactor.registration.addressverification

import de.lanrovo.domain.repository.user.RegistrationRepository

import io.reactivex.rxjava3.core.Completable

import java.io.File

import javax.inject.Inject

class UploadCustomerDocumentUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * The url is expected to come from a DocumentUploadUrl returned by
     * GetCustomerDocumentUploadUrlUseCase.
     */
    operator fun invoke(url: String, mimeType: String, file: File): Completable =
        registrationRepository.uploadCustomerDocument(url, mimeType, file)
}
