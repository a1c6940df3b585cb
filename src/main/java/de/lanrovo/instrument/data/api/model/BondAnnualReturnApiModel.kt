/*
 * Bond annual return split into received, accrued and expected amounts.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class BondAnnualReturnApiModel(
  val received: AmountApiModel,
  val accrued: AmountApiModel,
  val expected: AmountApiModel
) {
  /**
   * BigDecimal keeps amounts exact, and Currency names their unit.
   */
  @Keep
  data class AmountApiModel(val amount: BigDecimal, val currency: Currency)
}
