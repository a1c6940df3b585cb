/*
 * Converts the document center response model into the data layer's DocumentCenter model, as a
 * stateless RxJava Function that is passed directly to map.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.mapper.mapToDocumentCenter
import de.lanrovo.remote.models.response.DocumentCenterRemoteModel
import io.reactivex.rxjava3.functions.Function

internal object DocumentCenterMapper : Function<DocumentCenterRemoteModel, HttpResponse.DocumentCenter> {
    override fun apply(model: DocumentCenterRemoteModel): HttpResponse.DocumentCenter =
        model.mapToDocumentCenter()
}
