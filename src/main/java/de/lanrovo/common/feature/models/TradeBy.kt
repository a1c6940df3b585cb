/*
 * Sealed Parcelable type with four variants, three holding BigDecimal values and one empty, so a
 * value can be passed in a Bundle and matched exhaustively with when.
 */
package de.lanrovo.common.feature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class TradeBy : Parcelable {
    @Parcelize
    data class Holdings(
        val holdings: BigDecimal
    ) : TradeBy()

    @Parcelize
    data class Shares(
        val shares: BigDecimal,
        val enteredAmount: BigDecimal?,
        val percentHoldings: BigDecimal = BigDecimal.ZERO
    ) : TradeBy()

    @Parcelize
    data class Amount(
        val amount: BigDecimal
    ) : TradeBy()

    @Parcelize
    data object None : TradeBy()
}
