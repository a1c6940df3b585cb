/*
 * Public entry point for opening brokerage. It maps the factory interface to an implementation
 * that returns a BrokerageRootNode.
 */
package de.lanrovo.brokerage.publicapi.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.brokerage.impl.presentation.BrokerageRootNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

interface BrokerageNodeFactory {
    fun create(context: NodeContext): NavNode
}

internal class BrokerageNodeFactoryImpl @Inject constructor() : BrokerageNodeFactory {
    override fun create(context: NodeContext): NavNode = BrokerageRootNode(context)
}

@Module
internal abstract class BrokerageNavigationModule {
    /**
     * Callers depend only on the interface, and Dagger supplies BrokerageNodeFactoryImpl.
     */
    @Binds
    abstract fun bindBrokerageNodeFactory(factory: BrokerageNodeFactoryImpl): BrokerageNodeFactory
}
