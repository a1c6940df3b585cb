/*
 * Public factory for instrument-list details, mapped to an implementation that wraps the args in a
 * root node.
 */
package de.lanrovo.browse.instrumentlist

import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the details of one instrument list.
 */
interface InstrumentListDetailsNodeFactory {
    fun create(context: NodeContext, args: InstrumentListDetailsArgs): NavNode
}

internal class InstrumentListDetailsNodeFactoryImpl @Inject constructor() : InstrumentListDetailsNodeFactory {
    /**
     * Each call makes a new root node from the given context and args.
     */
    override fun create(context: NodeContext, args: InstrumentListDetailsArgs): NavNode =
        InstrumentListDetailsRootNode(context, args)
}
