package de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.result

import de.lanrovo.navigation.node.result.NodeResultListener

/**
 * Result of the spending limits screen: true when a limit was changed.
 */
object SpendingLimitsResult : NodeResultListener<Boolean>
