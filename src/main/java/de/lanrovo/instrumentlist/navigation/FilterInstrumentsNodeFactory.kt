/*
 * Binds the public factory interface to an internal implementation that builds a
 * FilterInstrumentsRootNode, so callers depend only on the interface.
 */
package de.lanrovo.instrumentlist.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the filterable instrument list.
 */
interface FilterInstrumentsNodeFactory {
    fun create(modalContext: NodeContext, args: FilterInstrumentListsArgs): NavNode
}

internal class FilterInstrumentsNodeFactoryImpl @Inject constructor() : FilterInstrumentsNodeFactory {
    /**
     * Passes the modal context and args straight through; the root node's default modal stack
     * picks the first screen from args.
     */
    override fun create(modalContext: NodeContext, args: FilterInstrumentListsArgs): NavNode =
        FilterInstrumentsRootNode(modalContext, args)
}

@Module
abstract class FilterInstrumentsNavigationModule {
    @Binds
    internal abstract fun bindFilterInstrumentsNodeFactory(factory: FilterInstrumentsNodeFactoryImpl): FilterInstrumentsNodeFactory
}
