package de.lanrovo.watchlist.v2.di

import dagger.Subcomponent
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode

/**
 * The watchlist flow's graph, held by its root node for the node's lifetime.
 */
@Subcomponent
internal interface WatchlistComponent {
    fun inject(node: WatchlistRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): WatchlistComponent
    }

    interface WatchlistComponentProvider {
        val watchlistComponentFactory: Factory
    }
}
