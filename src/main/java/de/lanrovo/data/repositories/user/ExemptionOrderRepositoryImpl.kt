/*
 * Wraps the exemption-order data source and turns its remote models into domain types, while
 * passing code validation through unchanged. setExemptionOrder yields a result holding a processId
 * and a countdown, and resendSmsCode and validateCode both take a processId, so the three calls
 * share that id.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.datasources.user.ExemptionOrderChangeDataSource
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.model.user.ExemptionOrderResult
import de.lanrovo.domain.repository.user.ExemptionOrderRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExemptionOrderRepositoryImpl @Inject constructor(
    private val dataSource: ExemptionOrderChangeDataSource,
) : ExemptionOrderRepository {

    override fun setExemptionOrder(amount: BigDecimal, date: Date?): Observable<ExemptionOrderResult> =
        dataSource.setExemptionOrder(amount, date)
            .map { it.mapToExemptionOrderResult() }

    override fun resendSmsCode(processId: String): Single<Countdown> =
        dataSource.resendSmsCode(processId)
            .map { it.mapToCountdown() }

    override fun validateCode(processId: String, code: String): Completable =
        dataSource.validateCode(processId, code)

    /**
     * Converts the data source's nested RemoteSettingsModel.ExemptionOrderResult into the domain
     * ExemptionOrderResult of the same simple name, copying only processId and countdownInSeconds.
     */
    private fun RemoteSettingsModel.ExemptionOrderResult.mapToExemptionOrderResult() =
        ExemptionOrderResult(processId, countdownInSeconds)

}
