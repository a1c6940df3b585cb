package de.lanrovo.payment.v2.addmoney.navigation

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeRouter

/** Hands [event] to the flow this screen is part of (its parent, the add money flow's router). */
internal fun NavNode.sendToFlow(event: Any) {
    (parent as? NodeRouter)?.send(event)
}
