/*
 * Holds a list of dated prices, each pairing a LocalDate with a BigDecimal value.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate

@Keep
data class PrivateMarketPricesApiModel(val data: List<PriceEvaluation>) {

    @Keep
    data class PriceEvaluation(val date: LocalDate, val value: BigDecimal)
}
