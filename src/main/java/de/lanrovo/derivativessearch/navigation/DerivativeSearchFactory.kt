/*
 * Callers get the derivatives search as a NavNode through the interface. The Dagger module binds
 * the internal implementation to it, and that implementation wraps the arguments in a
 * DerivativesSearchRootNode.
 */
package de.lanrovo.derivativessearch.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the derivatives search of an underlying.
 */
interface DerivativeSearchFactory {
    fun create(modalContext: NodeContext, args: DerivativesSearchArgs): NavNode
}

internal class DerivativeSearchFactoryImpl @Inject constructor() : DerivativeSearchFactory {
    /**
     * Builds a new root node on each call and keeps no reference to it.
     */
    override fun create(modalContext: NodeContext, args: DerivativesSearchArgs): NavNode =
        DerivativesSearchRootNode(modalContext, args)
}

@Module
abstract class DerivativeSearchNavigationModule {
    @Binds
    internal abstract fun bindDerivativeSearchFactory(factory: DerivativeSearchFactoryImpl): DerivativeSearchFactory
}
