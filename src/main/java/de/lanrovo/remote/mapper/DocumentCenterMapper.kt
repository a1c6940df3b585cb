/*
 * Converts a remote document-center response into HttpResponse.DocumentCenter, mapping each listed
 * document through mapToDocumentCenterDocument.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.DocumentCenterDocumentRemoteModel
import de.lanrovo.remote.models.response.DocumentCenterRemoteModel

fun DocumentCenterRemoteModel.mapToDocumentCenter() =
    HttpResponse.DocumentCenter(
        documents = this.documents.map {
            it.mapToDocumentCenterDocument()
        }
    )

fun DocumentCenterDocumentRemoteModel.mapToDocumentCenterDocument() =
    HttpResponse.DocumentCenterDocument(
        id = id,
        title = title,
        description = description,
        contentType = contentType,
        url = url
    )
