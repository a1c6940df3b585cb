/*
 * Dagger subcomponent that injects the top movers root node; a parent component exposes its
 * factory, which takes no arguments, through ParentComponent.
 */
package de.lanrovo.topmovers.di

import dagger.Subcomponent
import de.lanrovo.topmovers.navigation.TopMoversRootNode

@Subcomponent
interface TopMoversComponent {
    fun inject(node: TopMoversRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): TopMoversComponent
    }

    interface ParentComponent {
        val topMoversComponentFactory: Factory
    }
}
