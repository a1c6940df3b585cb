/*
 * Wires the instrument open-orders screen. It provides an activity-scoped ViewModelProvider backed
 * by OpenOrderViewModelFactory and reads the instrument ISIN from the launching intent. It also
 * contributes InstrumentOpenOrdersViewModel to the class-keyed ViewModel map multibinding.
 */
package de.lanrovo.app.ui.orders.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity
import de.lanrovo.presentation.viewmodels.orders.instrument.InstrumentOpenOrdersViewModel
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory

import javax.inject.Named
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class InstrumentOpenOrdersActivityModule {

    /**
     * The name keeps this apart from other ViewModelProvider bindings. View models it returns are
     * stored in the activity's ViewModelStore.
     */
    @Provides
    @Named("openOrdersEntryViewModelProvider")
    fun provideOpenOrdersViewModelProvider(
        activity: InstrumentOpenOrdersActivity,
        viewModelFactory: OpenOrderViewModelFactory
    ): ViewModelProvider {
        return ViewModelProvider(
            activity,
            viewModelFactory
        )
    }

    @Provides
    @Named("instrumentOpenOrdersIsin")
    fun provideInstrumentIsin(activity: InstrumentOpenOrdersActivity): String {
        // If the activity was started without EXTRA_INSTRUMENT_ISIN, injection fails with
        // IllegalArgumentException. Callers must therefore set that extra before launch.
        return activity.intent.getStringExtra("EXTRA_INSTRUMENT_ISIN")
            ?: throw IllegalArgumentException("No instrument id provided")
    }

    /**
     * This adds the injected instance to the ViewModel map under the
     * InstrumentOpenOrdersViewModel::class key.
     */
    @Provides
    @IntoMap
    @ViewModelKey(InstrumentOpenOrdersViewModel::class)
    fun bindViewModel(viewModel: InstrumentOpenOrdersViewModel): ViewModel = viewModel

}
