package de.lanrovo.payment.publicapi.v2.addmoney

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import java.math.BigDecimal

/**
 * Opens the add money flow as a child of the calling flow; [requiredAmount], when given, is what the customer needs
 * to add. [onFlowComplete] gets the amount paid in, or zero when the flow ends without a payment (a bank transfer
 * shown, or the flow closed).
 */
interface AddMoneyNodeFactory {
    fun create(context: NodeContext, requiredAmount: BigDecimal?, onFlowComplete: (BigDecimal) -> Unit): NavNode
}
