/*
 * Bundles nullable interval choices and exchange info with a non-null amount range.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep

@Keep
data class ParametersApiModel(
    val intervals: List<IntervalApiModel>?,
    val amount: AmountApiModel,
    val exchangeInfo: ExchangeInfoApiModel?
)
