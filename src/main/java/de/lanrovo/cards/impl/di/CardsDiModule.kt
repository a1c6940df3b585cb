/*
 * Declares the cards feature's Dagger graph: a subcomponent whose modules bind the card screens'
 * view models and helper interfaces, and provide the card API client. The application graph
 * exposes the subcomponent's factory through CardsComponent. cardsComponent() finds that component
 * among the registered ones, creates a new subcomponent, and nodes call its inject methods to
 * receive their fields. Members injection works only for the node types listed there, so a new
 * card node needs its own inject method before it can be injected this way.
 */
package de.lanrovo.cards.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.atmpolicy.AtmPolicyNodeFactory
import de.lanrovo.atmpolicy.AtmPolicyNodeFactoryImpl
import de.lanrovo.addressinput.presentation.autocomplete.AddressAutocompleteViewModel
import de.lanrovo.cards.impl.data.api.CardsApi
import de.lanrovo.cards.impl.presentation.management.ManagementNode
import de.lanrovo.cards.impl.presentation.management.ManagementViewModel
import de.lanrovo.cards.impl.presentation.management.navigation.CardsManagementNodeRoot
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsNode
import de.lanrovo.cards.impl.presentation.management.settings.debugtransactions.DebugTransactionsViewModel
import de.lanrovo.cards.impl.presentation.management.settings.replacement.ReplaceCardNode
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.SetSpendingLimitNode
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.SetSpendingLimitViewModel
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.SpendingLimitsNode
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.SpendingLimitsViewModel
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
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputFlowNode
import de.lanrovo.cards.impl.presentation.order.addressinput.autocomplete.AutocompleteAddressNode
import de.lanrovo.cards.impl.presentation.order.addressinput.manual.CardsManualAddressViewModel
import de.lanrovo.cards.impl.presentation.order.addressinput.manual.ManualAddressNode
import de.lanrovo.cards.impl.presentation.order.confirmpin.CardsOrderConfirmPinViewModel
import de.lanrovo.cards.impl.presentation.order.enterpin.CardsOrderEnterPinViewModel
import de.lanrovo.cards.impl.presentation.order.enterpin.EnterPinNode
import de.lanrovo.cards.impl.presentation.order.finalizeorder.FinalizeOrderNode
import de.lanrovo.cards.impl.presentation.order.finalizeorder.FinalizeOrderViewModel
import de.lanrovo.cards.impl.presentation.order.navigation.CardsOrderNodeRoot
import de.lanrovo.cards.impl.presentation.order.selection.CardSelectionNode
import de.lanrovo.cards.impl.presentation.order.selection.CardSelectionViewModel
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.customersupport.navigation.ChatBotNodeFactory
import de.lanrovo.customersupport.navigation.ChatBotNodeFactoryImpl
import de.lanrovo.profile.personaldata.di.PersonalDataModule
import javax.inject.Named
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
        /**
         * Whoever asks for PushProvisioningHandler receives WalletPushProvisioningHandler, which
         * Dagger must be able to construct.
         */
        @Binds
        abstract fun bindPushProvisioningHandler(handler: WalletPushProvisioningHandler): PushProvisioningHandler

        /**
         * Node factories from other features are bound to their implementations, so card nodes can
         * open those screens through the interface.
         */
        @Binds
        abstract fun bindAtmPolicyNodeFactory(factory: AtmPolicyNodeFactoryImpl): AtmPolicyNodeFactory

        @Binds
        abstract fun bindChatBotNodeFactory(factory: ChatBotNodeFactoryImpl): ChatBotNodeFactory

        /**
         * Each view model goes into one map of ViewModel keyed by its class. Dagger rejects two
         * entries with the same key, so each view model class can be bound only once across the
         * modules of this graph.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ManagementViewModel::class)
        abstract fun bindManagementViewModel(viewModel: ManagementViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(DebugTransactionsViewModel::class)
        abstract fun bindDebugTransactionsViewModel(viewModel: DebugTransactionsViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SpendingLimitsViewModel::class)
        abstract fun bindSpendingLimitsViewModel(viewModel: SpendingLimitsViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SetSpendingLimitViewModel::class)
        abstract fun bindSetSpendingLimitViewModel(viewModel: SetSpendingLimitViewModel): ViewModel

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

        @Binds
        @IntoMap
        @ViewModelKey(CardSelectionViewModel::class)
        abstract fun bindCardSelectionViewModel(viewModel: CardSelectionViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(CardsOrderEnterPinViewModel::class)
        abstract fun bindOrderEnterPinViewModel(viewModel: CardsOrderEnterPinViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(CardsOrderConfirmPinViewModel::class)
        abstract fun bindOrderConfirmPinViewModel(viewModel: CardsOrderConfirmPinViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(FinalizeOrderViewModel::class)
        abstract fun bindFinalizeOrderViewModel(viewModel: FinalizeOrderViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(CardsManualAddressViewModel::class)
        abstract fun bindManualAddressViewModel(viewModel: CardsManualAddressViewModel): ViewModel

        /**
         * This view model belongs to another package but is bound into the same map as the card
         * view models, so this graph can supply it.
         */
        @Binds
        @IntoMap
        @ViewModelKey(AddressAutocompleteViewModel::class)
        abstract fun bindAddressAutocompleteViewModel(viewModel: AddressAutocompleteViewModel): ViewModel

        companion object {
            /**
             * The authorization client is chosen by its name qualifier. Because the method has no
             * scope, Dagger calls it for every injection that needs CardsApi, and each call builds
             * a new Retrofit instance and API object.
             */
            @Provides
            fun provideCardsApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): CardsApi =
                retrofitBuilder.client(okHttpClient).build().create(CardsApi::class.java)
        }
    }

    /**
     * PersonalDataModule's bindings join the card bindings in the same graph, so the nodes below
     * can receive both.
     */
    @Subcomponent(modules = [Bindings::class, PersonalDataModule::class])
    interface CardsSubcomponent {
        fun inject(node: CardsManagementNodeRoot)

        fun inject(node: ManagementNode)

        fun inject(node: DebugTransactionsNode)

        fun inject(node: ReplaceCardNode)

        fun inject(node: SpendingLimitsNode)

        fun inject(node: SetSpendingLimitNode)

        fun inject(node: CardsSetPinParentNode)

        fun inject(node: CreatePinNode)

        fun inject(node: ConfirmPinNode)

        fun inject(node: ReasonNode)

        fun inject(node: ConfirmationNode)

        fun inject(node: CardsOrderNodeRoot)

        fun inject(node: CardSelectionNode)

        fun inject(node: EnterPinNode)

        /**
         * Named in full because the imported ConfirmPinNode belongs to the settings PIN flow,
         * while this one belongs to the order flow.
         */
        fun inject(node: de.lanrovo.cards.impl.presentation.order.confirmpin.ConfirmPinNode)

        fun inject(node: FinalizeOrderNode)

        fun inject(node: CardsOrderAddressInputFlowNode)

        fun inject(node: AutocompleteAddressNode)

        fun inject(node: ManualAddressNode)

        /**
         * Takes no arguments, so every subcomponent it creates is configured the same way; each
         * call returns a new one.
         */
        @Subcomponent.Factory
        interface Factory {
            fun create(): CardsSubcomponent
        }
    }

    /**
     * Implemented by the application graph; it is the type cardsComponent() searches for among the
     * registered components.
     */
    interface CardsComponent {
        val cardsComponentFactory: CardsSubcomponent.Factory
    }

    /**
     * The type the application graph extends; it adds nothing to CardsComponent.
     */
    interface ParentComponent : CardsComponent
}

/**
 * single() throws NoSuchElementException when no registered component implements CardsComponent,
 * and IllegalArgumentException when more than one does. Each call creates a new subcomponent, so
 * nodes that call it separately do not share one graph.
 */
internal fun cardsComponent(): CardsDiModule.CardsSubcomponent =
    AppDiHolder.components.filterIsInstance<CardsDiModule.CardsComponent>().single().cardsComponentFactory.create()
