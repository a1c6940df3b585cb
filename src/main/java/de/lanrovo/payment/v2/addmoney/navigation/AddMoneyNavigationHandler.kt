package de.lanrovo.payment.v2.addmoney.navigation

import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode.AddMoneyTarget
import java.math.BigDecimal

/**
 * Moves the add money flow between its screens on [backStack]; the flow ends through [onFlowComplete], with the
 * amount paid in. [modalStack] is the stack of the modal the flow is shown in.
 */
class AddMoneyNavigationHandler(
    private val backStack: BackStack<AddMoneyTarget>,
    private val onFlowComplete: (BigDecimal) -> Unit,
    private val modalStack: ModalStack<AddMoneyTarget>,
) {
    fun push(target: AddMoneyTarget) = backStack.push(target)

    fun replace(target: AddMoneyTarget) = backStack.replaceTop(target)

    /** Back to the screen before; on the first screen the flow ends with nothing paid in. */
    fun back() {
        if ((backStack.state.value?.count { it.destinationState != BackStack.State.DESTROYED } ?: 0) > 1) {
            backStack.pop()
        } else {
            complete(BigDecimal.ZERO)
        }
    }

    fun complete(amount: BigDecimal) = onFlowComplete(amount)
}
