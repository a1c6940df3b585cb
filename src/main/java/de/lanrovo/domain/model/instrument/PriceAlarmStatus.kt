/*
 * Four singleton price alarm states; a `when` over this sealed type needs no `else` branch.
 */
package de.lanrovo.domain.model.instrument

sealed class PriceAlarmStatus {
    object StatusActive : PriceAlarmStatus()
    object StatusCanceled : PriceAlarmStatus()
    object StatusTriggered : PriceAlarmStatus()
    object Unknown : PriceAlarmStatus()
}
