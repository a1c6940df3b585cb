package de.lanrovo.watchlist.v2.di

import dagger.Subcomponent
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode
import de.lanrovo.watchlist.v2.presentation.collection.CollectionNode
import de.lanrovo.watchlist.v2.presentation.detail.DetailNode

/**
 * The watchlist flow's graph, held by its root node for the node's lifetime.
 */
@Subcomponent
internal interface WatchlistComponent {
    fun inject(node: WatchlistRootNode)
    fun inject(node: CollectionNode)
    fun inject(node: DetailNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): WatchlistComponent
    }

    interface WatchlistComponentProvider {
        val watchlistComponentFactory: Factory
    }
}
