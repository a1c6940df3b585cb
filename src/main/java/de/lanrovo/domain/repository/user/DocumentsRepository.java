package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.DocumentCenterDocument;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Document center list, delivered once as a Single holding the full list.
 */
public interface DocumentsRepository {

    /**
     * Get the document center documents
     *
     * @return Single with list of {@link DocumentCenterDocument}
     */
    Single<List<DocumentCenterDocument>> getDocumentCenterDocumentList();
}
