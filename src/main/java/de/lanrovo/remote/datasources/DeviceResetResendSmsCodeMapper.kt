/*
 * Turns the resend-SMS countdown response of the device reset flow into the data layer's Countdown
 * model, as an RxJava Function that map accepts directly.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.models.response.CountdownRemoteModel
import io.reactivex.rxjava3.functions.Function

internal object DeviceResetResendSmsCodeMapper : Function<CountdownRemoteModel, HttpResponse.Countdown> {
    override fun apply(model: CountdownRemoteModel): HttpResponse.Countdown =
        model.mapToCountdown()
}
