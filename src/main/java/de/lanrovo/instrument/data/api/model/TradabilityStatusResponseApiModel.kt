/*
 * Wraps a single tradability status, which may be null.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class TradabilityStatusResponseApiModel(val status: TradabilityStatusApiModel?)
