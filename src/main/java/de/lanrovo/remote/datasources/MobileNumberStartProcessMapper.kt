/*
 * Turns the response that starts a mobile number change into the data layer's ChangeProcess model,
 * as an RxJava Function that is handed directly to map.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.mapper.mapToChangeProcess
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import io.reactivex.rxjava3.functions.Function

internal object MobileNumberStartProcessMapper : Function<ChangeProcessRemoteModel, HttpResponse.ChangeProcess> {
    override fun apply(model: ChangeProcessRemoteModel): HttpResponse.ChangeProcess =
        model.mapToChangeProcess()
}
