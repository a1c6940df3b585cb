/*
 * Creates the node that shows one screener's details. The implementation needs no dependencies to
 * be injected, and each call builds a new ScreenerDetailsRootNode from the given context and args.
 */
package de.lanrovo.browse.screener

import de.lanrovo.browse.screener.navigation.ScreenerDetailsRootNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the details of one screener.
 */
interface ScreenerDetailsNodeFactory {
    fun create(context: NodeContext, args: ScreenerDetailsArgs): NavNode
}

internal class ScreenerDetailsNodeFactoryImpl @Inject constructor() : ScreenerDetailsNodeFactory {
    override fun create(context: NodeContext, args: ScreenerDetailsArgs): NavNode = ScreenerDetailsRootNode(context, args)
}
