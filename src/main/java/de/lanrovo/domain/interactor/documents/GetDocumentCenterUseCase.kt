/*
 * Fetches the list of documents shown in the document center as a Single from the documents
 * repository, so a subscriber gets exactly one list or an error.
 */
package de.lanrovo.domain.interactor.documents

import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.domain.repository.user.DocumentsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetDocumentCenterUseCase @Inject constructor(private val documentsRepository: DocumentsRepository) {

    operator fun invoke(): Single<List<DocumentCenterDocument>> {
        return documentsRepository.getDocumentCenterDocumentList()
    }
}
