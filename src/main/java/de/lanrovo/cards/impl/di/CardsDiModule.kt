package de.lanrovo.cards.impl.di

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import de.lanrovo.atmpolicy.AtmPolicyNodeFactory
import de.lanrovo.atmpolicy.AtmPolicyNodeFactoryImpl
import de.lanrovo.cards.impl.presentation.management.navigation.CardsManagementNodeRoot
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.PushProvisioningHandler
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.WalletPushProvisioningHandler
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsSetPinParentNode
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputFlowNode
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderNodeRoot

/**
 * The cards feature's graph. The application graph implements [ParentComponent] (and so
 * [CardsComponent]) and registers itself in the DI registry; the card nodes take
 * cardsComponentFactory from there and inject themselves.
 */
@Module(subcomponents = [CardsDiModule.CardsSubcomponent::class])
internal abstract class CardsDiModule {

    /** What the card nodes get injected with. */
    @Module
    abstract class Bindings {
        @Binds
        abstract fun bindPushProvisioningHandler(handler: WalletPushProvisioningHandler): PushProvisioningHandler

        @Binds
        abstract fun bindAtmPolicyNodeFactory(factory: AtmPolicyNodeFactoryImpl): AtmPolicyNodeFactory
    }

    @Subcomponent(modules = [Bindings::class])
    interface CardsSubcomponent {
        fun inject(node: CardsManagementNodeRoot)

        fun inject(node: CardsSetPinParentNode)

        fun inject(node: CardsOrderNodeRoot)

        fun inject(node: CardsOrderAddressInputFlowNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(): CardsSubcomponent
        }
    }

    interface CardsComponent {
        val cardsComponentFactory: CardsSubcomponent.Factory
    }

    interface ParentComponent : CardsComponent
}
