package de.lanrovo.invest.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.invest.navigation.InvestRootNode
import de.lanrovo.invest.presentation.InvestNode

/**
 * The invest hub's graph, made for one InvestRootNode. The application graph implements
 * [Factory] and registers itself in the DI registry.
 */
internal object DiComponentRegistry {

    @Subcomponent
    interface InvestComponent {
        fun inject(node: InvestRootNode)
        fun inject(node: InvestNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(@BindsInstance node: InvestRootNode): InvestComponent
        }
    }

    interface Factory {
        val investComponentFactory: InvestComponent.Factory
    }
}
