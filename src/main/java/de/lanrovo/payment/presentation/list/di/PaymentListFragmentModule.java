package de.lanrovo.payment.presentation.list.di;

import androidx.lifecycle.ViewModel;

import de.lanrovo.payment.presentation.list.PaymentListViewModel;

/**
 * Module to provide classes for PaymentListFragment.
 */
public final class PaymentListFragmentModule {

    /**
     * Returns a new PaymentListViewModel typed as ViewModel on every call.
     */
    public final ViewModel bindViewModel() {
        return new PaymentListViewModel();
    }
}
