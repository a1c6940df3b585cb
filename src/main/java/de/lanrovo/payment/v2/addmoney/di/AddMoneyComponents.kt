/*
 * Declares the add money subcomponent, the nodes it injects, and its bindings. The application
 * graph exposes the subcomponent's factory through AddMoneyComponent. addMoneyComponent looks that
 * graph up among the registered components and creates a new subcomponent on each call. Bindings
 * puts the two view models into the view model map and builds the API on the authorization HTTP
 * client.
 */
package de.lanrovo.payment.v2.addmoney.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode
import de.lanrovo.payment.v2.addmoney.data.AddMoneyApi
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialNode
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialViewModel
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewNode
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewViewModel
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The add money flow's graph. The application graph implements [AddMoneyComponent] and registers
 * itself in the DI registry.
 */
object AddMoneyComponents {

    @Subcomponent(modules = [Bindings::class])
    interface AddMoneySubcomponent {
        fun inject(node: AddMoneyParentNode)
        fun inject(node: InitialNode)
        fun inject(node: OverviewNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(): AddMoneySubcomponent
        }
    }

    interface AddMoneyComponent {
        val addMoneyComponentFactory: AddMoneySubcomponent.Factory
    }

    /** The add money screens' view models and the payment API. */
    @Module
    abstract class Bindings {
        @Binds
        @IntoMap
        @ViewModelKey(InitialViewModel::class)
        abstract fun bindInitialViewModel(viewModel: InitialViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(OverviewViewModel::class)
        abstract fun bindOverviewViewModel(viewModel: OverviewViewModel): ViewModel

        companion object {
            /**
             * Uses the client bound under the name authorizationOkHttpClient. The method is
             * unscoped, so each provision builds a new Retrofit instance and API.
             */
            @Provides
            fun provideAddMoneyApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): AddMoneyApi =
                retrofitBuilder.client(okHttpClient).build().create(AddMoneyApi::class.java)
        }
    }
}

/**
 * single throws unless exactly one registered component implements AddMoneyComponent, so this must
 * run after the application graph has registered itself. Each call returns a new subcomponent.
 */
internal fun addMoneyComponent(): AddMoneyComponents.AddMoneySubcomponent =
    AppDiHolder.components.filterIsInstance<AddMoneyComponents.AddMoneyComponent>().single().addMoneyComponentFactory.create()
