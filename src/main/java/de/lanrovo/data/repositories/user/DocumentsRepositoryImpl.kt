/*
 * Fetches the document center from its data source and maps it to a list of domain documents. Data
 * source errors pass through unchanged.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.DocumentsDataSource
import de.lanrovo.data.mapper.mapToDocumentCenterDocumentList
import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.domain.repository.user.DocumentsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentsRepositoryImpl @Inject constructor(private val documentsDataSource: DocumentsDataSource) :
    DocumentsRepository {
    /**
     * The mapping runs only on success; an exception from the mapper becomes an error of the
     * Single.
     */
    override fun getDocumentCenterDocumentList(): Single<List<DocumentCenterDocument>> =
        documentsDataSource.getDocumentCenter()
            .map { it.mapToDocumentCenterDocumentList() }
}
