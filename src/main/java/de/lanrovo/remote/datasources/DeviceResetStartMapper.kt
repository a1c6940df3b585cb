/*
 * Turns the device reset start response into the data layer's ChangeProcess model, as an RxJava
 * Function that can be handed straight to map.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.mapper.mapToChangeProcess
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import io.reactivex.rxjava3.functions.Function

internal object DeviceResetStartMapper : Function<ChangeProcessRemoteModel, HttpResponse.ChangeProcess> {
    override fun apply(model: ChangeProcessRemoteModel): HttpResponse.ChangeProcess =
        model.mapToChangeProcess()
}
