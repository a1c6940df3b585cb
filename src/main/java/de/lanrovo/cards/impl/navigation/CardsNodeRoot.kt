package de.lanrovo.cards.impl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.cards.impl.data.cache.CardsOrderFlowStateCache
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType
import de.lanrovo.cards.impl.presentation.management.navigation.CardsManagementNodeRoot
import de.lanrovo.cards.impl.presentation.management.terminate.CardsTerminateNodeRoot
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputFlowNode
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderArgs
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderNodeRoot
import de.lanrovo.cards.impl.presentation.order.navigation.DeliveryAddressResult
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStackElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.navigation.node.result.startForResult

/**
 * The cards feature's root: the card flow that was asked for ([CardFlow]) as its first entry, and
 * what the flows open over it (the order's address input, an order started from the management).
 * The feature finishes once its first flow ends.
 */
class CardsNodeRoot(
    context: NodeContext,
    cardFlow: CardFlow.NodeFlow,
    private val modalStack: ModalStack<Any> = ModalStack(cardFlow.toTarget(), context.savedState),
) : NavigationNode<Any>(context, modalStack) {

    private val orderFlowStateCache = CardsOrderFlowStateCache()

    override fun onCreate() {
        super.onCreate()
        // The delivery address screen reads the entered address; its input flow closes here.
        observe(observeResult(DeliveryAddressResult)) { modalStack.pop() }
    }

    override fun resolve(target: Any, context: NodeContext): NavNode = when (target) {
        is CardsTarget.OrderLinearFlow -> CardsOrderNodeRoot(
            context,
            orderFlowStateCache,
            BackStack(
                CardsOrderNodeRoot.Target.CardSelection(CardsOrderArgs.CardsSelection(null, target.cardUpgradeType)),
                savedState = context.savedState,
            ),
            modalStack,
            navigateToManagement = {
                // The ordered card is managed from here on; an order opened from the management goes back to it.
                if (modalStack.state.value?.firstOrNull()?.key?.id == context.id) modalStack.replaceRoot(CardsTarget.Management) else close(context)
            },
            finishFlow = { close(context) },
        )

        CardsTarget.Management -> management(context, CardsManagementNodeRoot.Target.Management)

        CardsTarget.Settings -> management(context, CardsManagementNodeRoot.Target.Settings)

        CardsTarget.SpendingLimits -> management(context, CardsManagementNodeRoot.Target.SpendingLimits)

        is CardsTarget.Order.AddressInputFlow -> CardsOrderAddressInputFlowNode(context, target.params)
            .startForResult(DeliveryAddressResult)

        is CardsTarget.Order.ManualAddress -> CardsOrderAddressInputFlowNode(context, target.params)
            .startForResult(DeliveryAddressResult)

        CardsTarget.Terminate -> CardsTerminateNodeRoot(
            context,
            onCardTerminated = { close(context) },
            onCardReplace = { cardType, reason ->
                modalStack.push(CardsTarget.OrderLinearFlow(CardUpgradeType.Replacement(cardType, reason, null)))
            },
        )

        else -> throw IllegalArgumentException("No card screen for $target")
    }

    /** The card's management on [initialTarget]; a new card (an upgrade, a replacement) is ordered over it. */
    private fun management(context: NodeContext, initialTarget: CardsManagementNodeRoot.Target) = CardsManagementNodeRoot(
        context,
        savedState = context.savedState,
        initialTarget = initialTarget,
        back = { close(context) },
        onCardTerminated = { close(context) },
        onUpgradeCard = { upgradeType -> modalStack.push(CardsTarget.OrderLinearFlow(upgradeType)) },
    )

    /** Closes the entry of the node made with [context]; the first entry closes the feature (the modal stack finishes it). */
    private fun close(context: NodeContext) {
        modalStack.state.value?.firstOrNull { it.key.id == context.id }?.let(modalStack::modalPop)
    }

    @Composable
    override fun View(modifier: Modifier) {
        ModalStackElements(modalStack, modifier, overMainScreen = false) { finish() }
    }
}

private fun CardFlow.NodeFlow.toTarget(): CardsTarget = when (this) {
    CardFlow.CardManagement -> CardsTarget.Management
    CardFlow.CardOrder -> CardsTarget.OrderLinearFlow()
    CardFlow.CardSettings.Main -> CardsTarget.Settings
    CardFlow.CardSettings.SpendingLimits -> CardsTarget.SpendingLimits
    CardFlow.CardSettings.Terminate -> CardsTarget.Terminate
}
