/*
 * Lists the stored payment methods, then the available ones, from screenParams.flowParams, keeping
 * only entries whose status is ACTIVE. Each row shows a fee label. Tapping a row hands that
 * method, with the customer data from the same params, to onMethodSelected. Back calls onClose. A
 * message appears when no row is left to show.
 */
package de.lanrovo.payment.v2.addmoney.presentation.paymentmethods

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod

/**
 * The ways to add money: the customer's stored cards and the available methods, blocked ones left out, each with its
 * fee. Choosing one hands it, with the customer's data, to [onMethodSelected].
 */
open class PaymentMethodsNode(
    private val screenParams: PaymentMethodsScreenParams,
    context: NodeContext,
    private val onClose: () -> Unit,
    private val onMethodSelected: (PaymentMethod, CustomerData) -> Unit,
    protected val paymentResultListener: PaymentResultListener,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        val params = screenParams.flowParams
        FeatureScreen(stringResource(R.string.add_money_title), modifier, onBack = onClose) {
            // Any status other than ACTIVE hides the entry; both filters run on every
            // recomposition.
            val stored = params.storedPaymentMethods.filter { it.status == PaymentMethod.Stored.StoredStatus.ACTIVE }
            val available = params.availablePaymentMethods.filter { it.status == PaymentMethod.Available.AvailableStatus.ACTIVE }
            stored.forEach { method ->
                FeatureRow(
                    stringResource(R.string.add_money_stored_card, method.brand?.name ?: method.name.orEmpty(), method.lastDigit.orEmpty()),
                    subtitle = method.fee.label(),
                ) { onMethodSelected(method, params.customerData) }
            }
            available.forEach { method ->
                FeatureRow(method.name, subtitle = method.fee.label()) { onMethodSelected(method, params.customerData) }
            }
            // Shows the message only when filtering leaves both lists empty, which includes the
            // case where every method exists but none is ACTIVE.
            if (stored.isEmpty() && available.isEmpty()) {
                FeatureText(stringResource(R.string.add_money_no_methods))
            }
        }
    }

    /**
     * signum ignores scale, so 0 and 0.00 both give the no-fee text. Other values lose their
     * trailing zeros and are written without an exponent: 1.50 becomes "1.5", and 10.0 becomes
     * 1E+1, which prints as "10".
     */
    @Composable
    private fun PaymentMethod.Fee.label(): String =
        if (percentage.signum() == 0) stringResource(R.string.add_money_no_fee) else stringResource(R.string.add_money_fee_percent, percentage.stripTrailingZeros().toPlainString())
}
