/*
 * Contributes PaymentListViewModel to a multibound map of ViewModel instances, keyed by its class.
 */
package de.lanrovo.payment.presentation.list.di;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;

import androidx.lifecycle.ViewModel;

import de.lanrovo.payment.presentation.list.PaymentListViewModel;

/**
 * Module to provide classes for PaymentListFragment.
 */
@Module
public final class PaymentListFragmentModule {

    /**
     * The method is unscoped, so every request for this map entry constructs a new view model.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PaymentListViewModel.class)
    public final ViewModel bindViewModel() {
        return new PaymentListViewModel();
    }
}
