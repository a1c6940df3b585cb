/*
 * A parcelable fee breakdown that holds the fee, the net amount and the total as BigDecimal
 * amounts.
 */
package de.lanrovo.payment.v2.addmoney.domain.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodFee(
    val fee: BigDecimal,
    val net: BigDecimal,
    val total: BigDecimal
) : Parcelable {

    companion object {
        /**
         * A shared all-zero breakdown, which can be reused because every field is an immutable
         * val.
         */
        val ZERO = PaymentMethodFee(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
    }
}
