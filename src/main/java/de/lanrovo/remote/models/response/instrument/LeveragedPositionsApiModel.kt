/*
 * Models an API reply listing leveraged positions, where each Position links an underlying
 * instrument and exchange to its size, execution price, currency, accrued financing costs,
 * leverage and an OrderTopic direction.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.OrderTopic
import java.math.BigDecimal
import java.util.Currency

@Keep
data class LeveragedPositionsApiModel(val positions: List<Position>) {

    /**
     * The financing-cost currency is nullable while the main currency is not, so readers must
     * handle it being absent.
     */
    @Keep
    data class Position(
        val id: String,
        val underlyingInstrumentId: String,
        val exchangeId: String,
        val underlyingSize: BigDecimal,
        val underlyingExecutionPrice: BigDecimal,
        val currency: Currency,
        val accruedFinancingCosts: BigDecimal,
        val accruedFinancingCostsCurrency: Currency?,
        val leverage: BigDecimal,
        val direction: OrderTopic.Direction,
    )
}
