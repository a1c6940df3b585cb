/*
 * Dagger graph for one screener's details. A parent that exposes Factory creates it with the args
 * bound as an instance, and it then fills the fields of ScreenerDetailsRootNode. Each create call
 * makes a separate graph.
 */
package de.lanrovo.browse.screener.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.navigation.ScreenerDetailsRootNode

/**
 * The graph of one screener's details, made with its args.
 */
@Subcomponent
internal interface ScreenerDetailsComponent {
    fun inject(node: ScreenerDetailsRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance args: ScreenerDetailsArgs): ScreenerDetailsComponent
    }

    interface ParentComponent {
        val screenerDetailsComponentFactory: Factory
    }
}
