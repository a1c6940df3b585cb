/*
 * Defines price alarm topics as PrivilegedTopic data classes: one lists alarms, one creates an
 * alarm for an instrument at a target price, and one cancels an alarm by id.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic

interface PriceAlarmTopic {

    data class Overview(override val type: String = PriceAlarmTypes.TYPE_PRICE_ALARMS) : PrivilegedTopic

    data class Create(
        val instrumentId: String,
        val targetPrice: Float,
        override val type: String = PriceAlarmTypes.TYPE_CREATE_PRICE_ALARM
    ) : PrivilegedTopic

    data class Cancel(
        val id: String,
        override val type: String = PriceAlarmTypes.TYPE_CANCLE_PRICE_ALARM
    ) : PrivilegedTopic

    /**
     * The type strings stay private and reach callers only as constructor defaults.
     */
    companion object PriceAlarmTypes {
        private const val TYPE_PRICE_ALARMS = "priceAlarms"
        private const val TYPE_CREATE_PRICE_ALARM = "createPriceAlarm"
        private const val TYPE_CANCLE_PRICE_ALARM = "cancelPriceAlarm"
    }
}
