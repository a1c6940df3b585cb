/*
 * Validates a savings-plan amount against the allowed range and exposes the result reactively.
 * Entered amounts, including any amount from an existing plan, go to SavingsPlanManager. Its
 * enteredAmount and amountRange streams are combined into one outcome that drives both the error
 * result and the button state.
 */
package de.lanrovo.savingsplans.presentation.amount

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.common.utils.Outcome
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.savingsplans.presentation.SavingsPlanManager
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModelContract.Input
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModelContract.Output
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModelContract.ValidationError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import javax.inject.Inject

class AmountInputViewModel
@Inject constructor(
  private val savingsPlanManager: SavingsPlanManager,
) : ViewModel(),
  AmountInputViewModelContract,
  AmountInputViewModelContract.Output,
  AmountInputViewModelContract.Input {
  // The view model serves as its own input and output, so both point to this instance.
  override val input: Input = this
  override val output: Output = this

  private val amountFormatter = SimpleNumberFormatter(Decimals.Fixed(0), suffix = Suffix.Euro)

  // toBigInteger drops fraction digits, so an existing 25.90 becomes 25; the value is null when no
  // plan exists.
  override val existingAmount: Int? = savingsPlanManager.output.existingSavingsPlan?.amount?.toBigInteger()?.toInt()

  // This runs after existingAmount is set because initialisers run in declaration order. It seeds
  // the manager's entered amount with the existing value.
  init {
    val existingAmount = existingAmount
    if (existingAmount != null) {
      savingsPlanManager.input.amountEntered(
        existingAmount
      )
    }
  }

  override fun amountEntered(amount: Int) {
    savingsPlanManager.input.amountEntered(amount)
  }

  private val amountRange by lazy {
    savingsPlanManager.output.amountRange
  }

  override val intervalType: Observable<SavingPlan.IntervalType> by lazy {
    savingsPlanManager.output.selectedInterval.map { it.interval }
  }

  // combineLatest emits once both streams have a value, and again whenever either changes.
  private val validations by lazy {
    Observable.combineLatest(
      savingsPlanManager.output.enteredAmount,
      amountRange,
      BiFunction { amount: Int?, amountRange: SavingsPlanModel.Amount ->

        val min = amountRange.min
        val max = amountRange.max

        // Bounds are inclusive: with min 25 and max 1000, 0 gives NoInput, 10 gives TooLow
        // carrying the formatted 25, 1500 gives TooHigh, and 25 or 1000 give a Value.
        if (amount != null && amount == 0) {
          Outcome.Error<ValidationError>(ValidationError.NoInput)
        } else if (amount!! < min) {
          val amountStr = amountFormatter.format(BigDecimal(min))
          Outcome.Error<ValidationError>(ValidationError.TooLow(amountStr))
        } else if (amount > max) {
          val amountStr = amountFormatter.format(BigDecimal(max))
          Outcome.Error<ValidationError>(ValidationError.TooHigh(amountStr))
        } else {
          Outcome.Value<BigDecimal>(amount.toBigDecimal())
        }
      }
    )
  }

  // Built from the same validations stream as validationResult, so the button state and the shown
  // error come from one check.
  override val buttonEnabled: Observable<Boolean> by lazy {
    validations.map { it.isValid }
  }

  override val validationResult: Observable<Outcome<BigDecimal, ValidationError>> by lazy {
    validations
  }
}
