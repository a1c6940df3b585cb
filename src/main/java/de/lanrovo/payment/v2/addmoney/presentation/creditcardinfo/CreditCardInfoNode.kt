package de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentResultListener

/**
 * A new card's details. The card number, expiry and security code are taken and encrypted by the payment provider's
 * card component (Adyen's), which no registry serves for this build: this stand-in of the screen says that a new card
 * cannot be added here, and back leaves it. With the component, [onSelectDetails] gets the encrypted card.
 */
class CreditCardInfoNode(
    private val screenParams: CreditCardInfoParams,
    savedState: NodeContext,
    private val paymentResultListener: PaymentResultListener,
    private val onSelectDetails: (SelectedPaymentCredentials.NewCreditCard) -> Unit,
) : Node(savedState) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(stringResource(R.string.add_money_card_title), modifier, onBack = { (parent?.stack as? BackStack<*>)?.pop() }) {
            FeatureText(stringResource(R.string.add_money_card_unavailable))
        }
    }
}
