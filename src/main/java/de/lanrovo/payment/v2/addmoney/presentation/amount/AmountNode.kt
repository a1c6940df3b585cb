package de.lanrovo.payment.v2.addmoney.presentation.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.v2.addmoney.navigation.sendToFlow
import de.lanrovo.payment.v2.addmoney.presentation.amount.amount.AmountScreenParams
import java.math.BigDecimal
import java.math.RoundingMode

/** Why an amount cannot be paid in with the chosen method. */
enum class AmountError { INVALID, BELOW_MINIMUM, ABOVE_MAXIMUM }

/**
 * The amount as typed, or why it cannot be paid in: it must be a number (whole euros where the method takes no
 * cents), at least the method's minimum, and at most its maximum and what is left of its limit.
 */
internal fun AmountScreenParams.check(input: String): Pair<BigDecimal?, AmountError?> {
    val amount = input.trim().replace(',', '.').toBigDecimalOrNull()
    val limits = selectedPaymentCredentials.limits
    return when {
        amount == null || amount.signum() <= 0 -> null to AmountError.INVALID
        !supportFractionalInput && amount.stripTrailingZeros().scale() > 0 -> null to AmountError.INVALID
        amount.scale() > 2 && amount.stripTrailingZeros().scale() > 2 -> null to AmountError.INVALID
        amount < limits.min -> null to AmountError.BELOW_MINIMUM
        amount > limits.max || amount > limits.amountLeft -> null to AmountError.ABOVE_MAXIMUM
        else -> amount to null
    }
}

/** Asks for the amount to add with the chosen method, starting from the amount that is needed, if any. */
class AmountNode(
    private val screenParams: AmountScreenParams,
    savedState: NodeContext,
) : Node(savedState) {

    private var amount by mutableStateOf(screenParams.requiredAmount?.setScale(2, RoundingMode.UP)?.toPlainString().orEmpty())
    private var error by mutableStateOf<AmountError?>(null)

    @Composable
    override fun View(modifier: Modifier) {
        val limits = screenParams.selectedPaymentCredentials.limits
        val onBack = if (screenParams.shouldDisplayBackButton) ({ sendToFlow(AmountEvent.Back) }) else null
        FeatureScreen(stringResource(R.string.add_money_amount_title), modifier, onBack = onBack) {
            FeatureText(stringResource(R.string.add_money_limits, limits.min.euros(), limits.max.min(limits.amountLeft).euros()))
            FeatureTextField(amount, { amount = it }, stringResource(R.string.add_money_amount), keyboardType = KeyboardType.Decimal)
            error?.let {
                FeatureError(
                    stringResource(
                        when (it) {
                            AmountError.INVALID -> R.string.add_money_amount_invalid
                            AmountError.BELOW_MINIMUM -> R.string.add_money_amount_below_minimum
                            AmountError.ABOVE_MAXIMUM -> R.string.add_money_amount_above_maximum
                        },
                    ),
                )
            }
            FeatureButton(stringResource(R.string.add_money_next)) {
                val (checked, problem) = screenParams.check(amount)
                error = problem
                checked?.let { sendToFlow(AmountEvent.AmountEntered(it)) }
            }
        }
    }
}

internal fun BigDecimal.euros(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()
