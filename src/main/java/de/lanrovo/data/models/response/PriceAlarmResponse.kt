/*
 * Response models for price alarms: Overview pairs an alarm's created and target prices and
 * timestamps with a status from a closed set.
 */
package de.lanrovo.data.models.response

import java.math.BigDecimal

class PriceAlarmResponse {

    data class Overview(
        val id: String,
        val instrumentId: String,
        val status: PriceAlarmStatusType,
        val createdPrice: BigDecimal,
        val targetPrice: BigDecimal,
        val createdAt: Long,
        val triggeredAt: Long?
    )

    /**
     * Sealed with four singleton subtypes, so a when over the status can cover every case without
     * an else branch.
     */
    sealed class PriceAlarmStatusType(val name: String) {
        object StatusCanceled : PriceAlarmStatusType("canceled")
        object StatusTriggered : PriceAlarmStatusType("triggered")
        object StatusActive : PriceAlarmStatusType("active")
        object Unknown : PriceAlarmStatusType("unknown")
    }

}
