/*
 * Dagger module that wires the order manager screen. Both providers create a ViewModelProvider
 * scoped to the injected OrderManagerFragment with a dedicated factory. The open order cell and
 * savings plan view models therefore live in that fragment's ViewModelStore and follow its
 * lifetime. bindOrdersViewModel adds OrderManagerViewModel to a map multibinding keyed by its
 * class.
 */
package de.lanrovo.app.ui.home.orders.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import de.lanrovo.app.ui.home.orders.OrderManagerFragment
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerMapper
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModel
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelFactory
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class OrdersFragmentModule {

    @Provides
    fun provideMapper(
        fragment: OrderManagerFragment,
        viewModelFactory: OpenOrderViewModelFactory,
        dateFormatter: DateFormatter
    ): OrderManagerMapper {
        // A new ViewModelProvider is built on each call, but it reads the fragment's store, so a
        // key requested again returns the instance already held there.
        val provider = ViewModelProvider(fragment, viewModelFactory)
        val cellProvider = OpenOrderCellViewModelProvider(provider)

        return OrderManagerMapper(cellProvider, dateFormatter)
    }

    @Provides
    fun provideSavingsPlanViewModelProvider(
        fragment: OrderManagerFragment,
        viewModelFactory: SavingsPlanViewModelFactory
    ): SavingsPlanViewModelProvider {
        val provider = ViewModelProvider(fragment, viewModelFactory)
        return SavingsPlanViewModelProvider(provider)
    }

    @IntoMap
    @ViewModelKey(OrderManagerViewModel::class)
    @Provides
    fun bindOrdersViewModel(viewModel: OrderManagerViewModel): ViewModel = viewModel
}
