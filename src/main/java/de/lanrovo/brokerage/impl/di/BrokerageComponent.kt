package de.lanrovo.brokerage.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.brokerage.impl.presentation.BrokerageRootNode

@Subcomponent
interface BrokerageComponent {
    fun inject(node: BrokerageRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance node: BrokerageRootNode): BrokerageComponent
    }

    interface BrokerageComponentHolder {
        val brokerageComponentFactory: Factory
    }
}
