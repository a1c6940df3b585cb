/*
 * Lists the two tradability states: halted and trading suspension.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
enum class TradabilityStatusApiModel {
    HALTED,
    TRADING_SUSPENSION
}
