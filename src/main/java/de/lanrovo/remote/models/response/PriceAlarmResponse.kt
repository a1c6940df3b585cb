/*
 * Price alarm response data: each Overview carries alarm and instrument ids, target price,
 * creation time and a status.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class PriceAlarmResponse {
    @Keep
    data class Overview(val id: String, val instrumentId: String, val status: PriceAlarmStatusType, val targetPrice: BigDecimal, val createdAt: Long)

    /**
     * A closed set of four singleton statuses, each with a lowercase name string.
     */
    @Keep
    sealed class PriceAlarmStatusType(val name: String) {
        object StatusActive : PriceAlarmStatusType("active")
        object StatusTriggered : PriceAlarmStatusType("triggered")
        object StatusCanceled : PriceAlarmStatusType("canceled")
        object Unknown : PriceAlarmStatusType("unknown")
    }
}
