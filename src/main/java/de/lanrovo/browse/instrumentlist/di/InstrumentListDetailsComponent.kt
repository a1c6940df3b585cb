/*
 * A Dagger subcomponent for one instrument list's details. It binds the args so that the root
 * node's dependencies can read them.
 */
package de.lanrovo.browse.instrumentlist.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode

/**
 * The graph of one instrument list's details, made with its args.
 */
@Subcomponent
internal interface InstrumentListDetailsComponent {
    fun inject(node: InstrumentListDetailsRootNode)

    @Subcomponent.Factory
    interface Factory {
        // Each set of args gets its own component, created through the factory a parent exposes.
        fun create(@BindsInstance args: InstrumentListDetailsArgs): InstrumentListDetailsComponent
    }

    interface ParentComponent {
        val instrumentListDetailsComponentFactory: Factory
    }
}
