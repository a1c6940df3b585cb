package de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.result

import de.lanrovo.navigation.node.result.NodeResultListener

/**
 * Result of setting one spending limit: true when the new limit was saved.
 */
object SetSpendingLimitResult : NodeResultListener<Boolean>
