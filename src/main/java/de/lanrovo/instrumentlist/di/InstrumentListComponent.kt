/*
 * A Dagger subcomponent that injects the filter list node and the search node.
 * instrumentListComponent builds a fresh one from the registered component that exposes its
 * factory.
 */
package de.lanrovo.instrumentlist.di

import dagger.Subcomponent
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsRootNode
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode

/**
 * The graph of the instrument lists: the search they list from and the screens they open.
 */
@Subcomponent
interface InstrumentListComponent {
    fun inject(node: FilterInstrumentsRootNode)
    fun inject(node: InstrumentSearchNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): InstrumentListComponent
    }

    interface ParentComponent {
        val instrumentListComponentFactory: Factory
    }
}

/**
 * single throws unless exactly one registered component implements ParentComponent, and each call
 * creates a new subcomponent.
 */
internal fun instrumentListComponent(): InstrumentListComponent =
    DiComponentRegistry.components.filterIsInstance<InstrumentListComponent.ParentComponent>().single()
        .instrumentListComponentFactory.create()
