/*
 * Parses a subscription update frame made of an id, a type code and an optional payload.
 */
package de.lanrovo.mobileserver.models

data class SubscriptionUpdate(
    val id: Int,
    val type: SubscriptionUpdateType,
    val payload: String?
) {
    companion object {
        fun parse(message: String): SubscriptionUpdate {
            // limit = 3 keeps spaces inside the payload: "7 D a b" gives id 7, Delta and payload
            // "a b", while "7 C" gives a null payload.
            val list = message.split(" ", ignoreCase = true, limit = 3)

            val updateId = list[0].toInt()
            val typeString = list[1]
            val payload = if (list.size >= 3) list[2] else null
            val type = SubscriptionUpdateType.parse(typeString)

            return SubscriptionUpdate(
                updateId,
                type,
                payload
            )
        }
    }
}
