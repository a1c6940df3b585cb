/*
 * Builds the savings vault flow's dependency graph. The subcomponent injects each vault node. Its
 * Bindings module puts six screen view models into the ViewModel map and creates SavingsVaultApi
 * from Retrofit. savingsVaultComponent finds the factory among the app's registered components and
 * makes a new graph on each call.
 */
package de.lanrovo.savingsvault.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.savingsvault.data.api.SavingsVaultApi
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowNode
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountViewModel
import de.lanrovo.savingsvault.presentation.overview.SavingsVaultOverviewNode
import de.lanrovo.savingsvault.presentation.overview.SavingsVaultOverviewViewModel
import de.lanrovo.savingsvault.presentation.position.SavingsVaultPositionNode
import de.lanrovo.savingsvault.presentation.position.SavingsVaultPositionViewModel
import de.lanrovo.savingsvault.presentation.selector.SavingsVaultSelectorNode
import de.lanrovo.savingsvault.presentation.selector.SavingsVaultSelectorViewModel
import de.lanrovo.savingsvault.presentation.sell.SavingsVaultSellOverviewNode
import de.lanrovo.savingsvault.presentation.sell.SavingsVaultSellViewModel
import de.lanrovo.savingsvault.presentation.summary.SavingsVaultSummaryNode
import de.lanrovo.savingsvault.presentation.summary.SavingsVaultSummaryViewModel
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The savings vault flow's graph. The application graph implements [Holder].
 */
@Subcomponent(modules = [SavingsVaultRootComponent.Bindings::class])
interface SavingsVaultRootComponent {
    fun inject(node: SavingsVaultRootNode)
    fun inject(node: SavingsVaultSelectorNode)
    fun inject(node: SavingsVaultOverviewNode)
    fun inject(node: SavingsVaultAmountFlowNode)
    fun inject(node: SavingsVaultSummaryNode)
    fun inject(node: SavingsVaultPositionNode)
    fun inject(node: SavingsVaultSellOverviewNode)

    /**
     * create takes no arguments, so anything not bound in Bindings has to come from the parent
     * graph.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): SavingsVaultRootComponent
    }

    /**
     * savingsVaultComponent expects exactly one registered component to implement this.
     */
    interface Holder {
        val savingsVaultRootComponentFactory: Factory
    }

    /** The vault screens' view models and the savings vault API. */
    @Module
    abstract class Bindings {
        /**
         * Keys the view model by its class in this graph's ViewModel map. Repeating a key would be
         * a duplicate-key error.
         */
        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultSelectorViewModel::class)
        abstract fun bindSelectorViewModel(viewModel: SavingsVaultSelectorViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultOverviewViewModel::class)
        abstract fun bindOverviewViewModel(viewModel: SavingsVaultOverviewViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultAmountViewModel::class)
        abstract fun bindAmountViewModel(viewModel: SavingsVaultAmountViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultSummaryViewModel::class)
        abstract fun bindSummaryViewModel(viewModel: SavingsVaultSummaryViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultPositionViewModel::class)
        abstract fun bindPositionViewModel(viewModel: SavingsVaultPositionViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(SavingsVaultSellViewModel::class)
        abstract fun bindSellViewModel(viewModel: SavingsVaultSellViewModel): ViewModel

        companion object {
            /**
             * The binding is unscoped, so each injection builds a new Retrofit from the builder
             * using the authorizing client. The builder must already hold a base URL.
             */
            @Provides
            fun provideSavingsVaultApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): SavingsVaultApi =
                retrofitBuilder.client(okHttpClient).build().create(SavingsVaultApi::class.java)
        }
    }
}

/**
 * single() throws when no registered component implements Holder (NoSuchElementException) or when
 * two or more do (IllegalArgumentException). Each call creates a new SavingsVaultRootComponent, so
 * a caller that needs one graph should keep it.
 */
internal fun savingsVaultComponent(): SavingsVaultRootComponent =
    AppDiHolder.components.filterIsInstance<SavingsVaultRootComponent.Holder>().single().savingsVaultRootComponentFactory.create()
