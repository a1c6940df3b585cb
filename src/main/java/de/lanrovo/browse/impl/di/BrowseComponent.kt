package de.lanrovo.browse.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.browse.impl.presentation.BrowseMainNode

/**
 * The browse tab's graph, made for one BrowseRootNode. The application graph implements [Holder]
 * and registers itself in the DI registry.
 */
@Subcomponent
interface BrowseComponent {
    fun inject(node: BrowseRootNode)
    fun inject(node: BrowseMainNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance node: BrowseRootNode): BrowseComponent
    }

    interface Holder {
        val browseComponentFactory: Factory
    }
}
