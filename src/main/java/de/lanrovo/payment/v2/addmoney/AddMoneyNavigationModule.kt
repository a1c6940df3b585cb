/*
 * Builds the add money flow's root node and binds that builder as the public factory. Each call to
 * create makes a new PaymentStateStore and a modal stack starting at the Initial target, so two
 * flows never share state. The payment result listener given here only logs the state and amount.
 * Dagger hands out AddMoneyNodeFactoryImpl wherever AddMoneyNodeFactory is injected.
 */
package de.lanrovo.payment.v2.addmoney

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.addmoney.AddMoneyNodeFactory
import de.lanrovo.payment.v2.addmoney.navigation.PaymentStateStore
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentResultListener
import timber.log.Timber
import java.math.BigDecimal
import javax.inject.Inject

/** Opens the add money flow at its first screen, which loads the payment methods. */
class AddMoneyNodeFactoryImpl @Inject constructor() : AddMoneyNodeFactory {
    override fun create(context: NodeContext, requiredAmount: BigDecimal?, onFlowComplete: (BigDecimal) -> Unit): NavNode =
        AddMoneyParentNode(
            context = context,
            requiredAmount = requiredAmount,
            initialTarget = AddMoneyParentNode.AddMoneyTarget.Initial,
            modalStack = ModalStack(AddMoneyParentNode.AddMoneyTarget.Initial),
            onFlowComplete = onFlowComplete,
            paymentStateStore = PaymentStateStore(),
            paymentResultNavigationListener = PaymentResultListener { state, amount -> Timber.i("Add money of %s: %s", amount, state) },
        )
}

@Module
abstract class AddMoneyNavigationModule {
    /**
     * The implementation's constructor takes no arguments, so Dagger can build it directly for
     * every injection of the interface.
     */
    @Binds
    abstract fun bindAddMoneyNodeFactory(factory: AddMoneyNodeFactoryImpl): AddMoneyNodeFactory
}
