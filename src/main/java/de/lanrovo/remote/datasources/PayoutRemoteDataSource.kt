/*
 * Runs a payout through PayoutApi: it starts a process for an amount, resends the SMS code, and
 * submits the code under the process id. The start and resend replies are mapped into HttpResponse
 * models, while code submission only completes or fails.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.PayoutDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.PayoutApi
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.mapper.mapToPayoutProcess
import de.lanrovo.remote.models.request.PayoutRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import javax.inject.Inject

class PayoutRemoteDataSource @Inject constructor(
    private val payoutApi: PayoutApi
) : PayoutDataSource {

    override fun startPayoutProcess(amount: BigDecimal): Single<HttpResponse.PayoutProcess> {
        // The amount is wrapped in PayoutRequest as given, with no rounding or scale change here.
        return payoutApi
            .startPayoutProcess(
                PayoutRequest(amount)
            )
            .map { it.mapToPayoutProcess() }
    }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> {
        return payoutApi.resendSmsCode(
            processId
        ).map { it.mapToCountdown() }
    }

    override fun sendSmsCode(processId: String, requestCode: String): Completable {
        // The code string travels in SendCodeRequest, and the processId is passed separately.
        return payoutApi.sendSmsCode(
            processId,
            SendCodeRequest(requestCode)
        )
    }
}
