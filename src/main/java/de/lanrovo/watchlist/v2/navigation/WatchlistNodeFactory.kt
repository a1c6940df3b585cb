/*
 * Builds the watchlist flow as a root node on a modal stack that is given the context's saved
 * state. The args pick the first target, and a Dagger module binds the implementation to the
 * interface.
 */
package de.lanrovo.watchlist.v2.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the watchlist flow: the collection of watchlists, or one watchlist.
 */
interface WatchlistNodeFactory {
    fun create(modalContext: NodeContext, args: WatchlistArgs): NavNode
}

internal class WatchlistNodeFactoryImpl @Inject constructor() : WatchlistNodeFactory {
    override fun create(modalContext: NodeContext, args: WatchlistArgs): NavNode {
        // The when has no else, so every WatchlistArgs subtype needs its own branch; a new subtype
        // will not compile here until it has a target.
        val initialTarget = when (args) {
            is WatchlistArgs.Collection -> WatchlistRootNode.Target.Collection
            is WatchlistArgs.Watchlist -> WatchlistRootNode.Target.Watchlist(args.id)
        }
        return WatchlistRootNode(modalContext, ModalStack(initialTarget, modalContext.savedState))
    }
}

@Module
internal abstract class WatchlistNavigationModule {
    @Binds
    abstract fun bindWatchlistNodeFactory(factory: WatchlistNodeFactoryImpl): WatchlistNodeFactory
}
