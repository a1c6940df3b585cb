package de.lanrovo.domain.interactor.exemption

import de.lanrovo.domain.model.user.ExemptionOrderResult
import de.lanrovo.domain.repository.user.ExemptionOrderRepository
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

/**
 * Generate a request to enable the order exemption for a specific amount and date
 */
class SetOrderExemptionUseCase @Inject constructor(private val exemptionOrderRepository: ExemptionOrderRepository) {

    /**
     * A null validUntilDatetime is forwarded unchanged, and the amount is not checked here, so any
     * value reaches the repository.
     */
    operator fun invoke(amount: BigDecimal, validUntilDatetime: Date?): Observable<ExemptionOrderResult> {
        return exemptionOrderRepository.setExemptionOrder(amount, validUntilDatetime)
    }
}
