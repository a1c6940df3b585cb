/*
 * Sends an exemption order change to the network and handles its SMS confirmation.
 * setExemptionOrder posts the amount and an optional date and yields a process id with a
 * countdown. resendSmsCode and validateCode then work on that process id. Responses are mapped
 * into settings or HttpResponse models, while validateCode returns the API's Completable directly.
 */
package de.lanrovo.remote.datasources

import android.annotation.SuppressLint
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.datasources.user.ExemptionOrderChangeDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.ExemptionOrderChangeApi
import de.lanrovo.remote.models.request.ChangeExemptionOrderRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.response.ExemptionOrderResultRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class ExemptionOrderChangeRemoteDataSource @Inject constructor(
    private val exemptionOrderChangeApi: ExemptionOrderChangeApi,
) : ExemptionOrderChangeDataSource {

    override fun setExemptionOrder(
        amount: BigDecimal,
        date: Date?
    ): Observable<RemoteSettingsModel.ExemptionOrderResult> {
        // A null date stays null in the request instead of being formatted. A non-null date
        // becomes a year-month-day string with a zero-padded month and day, so month 3, day 5 ends
        // in "-03-05".
        val dateString = date?.let { formatDate(it) }
        return exemptionOrderChangeApi
            .setExemptionOrder(ChangeExemptionOrderRequest(amount, dateString))
            .map { mapToExemptionOrder(it) }
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        return exemptionOrderChangeApi
            .resendSmsCode(processId)
            .map(ExemptionOrderResendSmsCodeMapper)
    }

    override fun validateCode(processId: String, code: String): Completable {
        return exemptionOrderChangeApi.validateCode(processId, SendCodeRequest(code))
    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter is shared across threads. The
     * day written is the calendar day in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date) = SimpleDateFormat("yyyy-MM-dd").format(date)

    /**
     * Only processId and countdownInSeconds are copied from the response into the settings model.
     */
    private fun mapToExemptionOrder(model: ExemptionOrderResultRemoteModel) =
        RemoteSettingsModel.ExemptionOrderResult(model.processId, model.countdownInSeconds)

}
