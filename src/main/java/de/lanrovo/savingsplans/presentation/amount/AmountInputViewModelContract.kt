/*
 * Defines the contract between the amount input screen and its view model. The screen pushes
 * entered amounts through Input and observes validation, button state and interval through Output.
 */
package de.lanrovo.savingsplans.presentation.amount

import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.utils.Outcome
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

interface AmountInputViewModelContract {
  val input: Input
  val output: Output

  /**
   * TooLow and TooHigh carry the bound already formatted for display.
   */
  sealed class ValidationError {
    object NoInput : ValidationError()
    data class TooLow(val minAmount: String) : ValidationError()
    data class TooHigh(val maxAmount: String) : ValidationError()
  }

  interface Input {
    fun amountEntered(amount: Int)
  }

  interface Output {
    val existingAmount: Int?

    val buttonEnabled: Observable<Boolean>
    val validationResult: Observable<Outcome<BigDecimal, ValidationError>>
    val intervalType: Observable<SavingPlan.IntervalType>
  }
}
