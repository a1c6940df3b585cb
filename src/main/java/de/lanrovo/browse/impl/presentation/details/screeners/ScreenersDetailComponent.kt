/*
 * A Dagger subcomponent for the screeners overview. A parent exposes its factory, which binds the
 * root node so both nodes can be injected.
 */
package de.lanrovo.browse.impl.presentation.details.screeners

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNode

/**
 * The screeners overview's graph, made for one ScreenerOverviewRootNode.
 */
@Subcomponent
interface ScreenersDetailComponent {
    fun inject(node: ScreenerOverviewRootNode)
    fun inject(node: ScreenersOverviewNode)

    @Subcomponent.Factory
    interface Factory {
        // With @BindsInstance the root node becomes part of the graph.
        fun create(@BindsInstance node: ScreenerOverviewRootNode): ScreenersDetailComponent
    }

    interface ParentComponent {
        val screenersDetailComponentFactory: Factory
    }
}
