package de.lanrovo.cards.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.atmpolicy.AtmPolicyNodeFactory
import de.lanrovo.atmpolicy.AtmPolicyNodeFactoryImpl
import de.lanrovo.cards.impl.data.api.CardsApi
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.PushProvisioningHandler
import de.lanrovo.cards.impl.presentation.management.pushprovisioning.WalletPushProvisioningHandler
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsConfirmPinViewModel
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsCreatePinViewModel
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsSetPinParentNode
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.ConfirmPinNode
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CreatePinNode
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.ConfirmationNode
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.ConfirmationViewModel
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonNode
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonViewModel
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import okhttp3.OkHttpClient
import retrofit2.Retrofit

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

        @Binds
        @IntoMap
        @ViewModelKey(CardsCreatePinViewModel::class)
        abstract fun bindCreatePinViewModel(viewModel: CardsCreatePinViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(CardsConfirmPinViewModel::class)
        abstract fun bindConfirmPinViewModel(viewModel: CardsConfirmPinViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(ReasonViewModel::class)
        abstract fun bindReasonViewModel(viewModel: ReasonViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(ConfirmationViewModel::class)
        abstract fun bindConfirmationViewModel(viewModel: ConfirmationViewModel): ViewModel

        companion object {
            @Provides
            fun provideCardsApi(okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): CardsApi =
                retrofitBuilder.client(okHttpClient).build().create(CardsApi::class.java)
        }
    }

    @Subcomponent(modules = [Bindings::class])
    interface CardsSubcomponent {
        fun inject(node: CardsSetPinParentNode)

        fun inject(node: CreatePinNode)

        fun inject(node: ConfirmPinNode)

        fun inject(node: ReasonNode)

        fun inject(node: ConfirmationNode)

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

internal fun cardsComponent(): CardsDiModule.CardsSubcomponent =
    AppDiHolder.components.filterIsInstance<CardsDiModule.CardsComponent>().single().cardsComponentFactory.create()
