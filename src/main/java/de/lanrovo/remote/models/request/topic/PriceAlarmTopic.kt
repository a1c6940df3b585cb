/*
 * Defines three price-alarm request topics, each a PrivilegedTopic whose type defaults to a
 * private companion constant, so callers supply only the payload fields.
 */
package de.lanrovo.remote.models.request.topic

/**
 * All topics related to price alarms (overview, creating a price alarm and canceling it)
 */
interface PriceAlarmTopic {
    /**
     * Request identifier
     */
    companion object PriceAlarmTypes {
        private const val TYPE_PRICE_ALARMS = "priceAlarms"

        private const val TYPE_CREATE_PRICE_ALARM = "createPriceAlarm"

        private const val TYPE_CANCLE_PRICE_ALARM = "cancelPriceAlarm"
    }

    /**
     * Has no payload, so all instances built with the default type are equal.
     */
    data class Overview(
        override val type: String = PriceAlarmTypes.TYPE_PRICE_ALARMS
    ) : PrivilegedTopic

    /**
     * Since type is last and has a default, a positional call needs only instrumentId and
     * targetPrice.
     */
    data class Create(
        val instrumentId: String,
        val targetPrice: Float,
        override val type: String = PriceAlarmTypes.TYPE_CREATE_PRICE_ALARM
    ) : PrivilegedTopic

    data class Cancel(
        val id: String,
        override val type: String = PriceAlarmTypes.TYPE_CANCLE_PRICE_ALARM
    ) : PrivilegedTopic
}
