package de.lanrovo.payment.v2.addmoney.di

import dagger.Subcomponent
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode

/**
 * The add money flow's graph. The application graph implements [AddMoneyComponent] and registers
 * itself in the DI registry.
 */
object AddMoneyComponents {

    @Subcomponent
    interface AddMoneySubcomponent {
        fun inject(node: AddMoneyParentNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(): AddMoneySubcomponent
        }
    }

    interface AddMoneyComponent {
        val addMoneyComponentFactory: AddMoneySubcomponent.Factory
    }
}
