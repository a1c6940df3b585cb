package de.lanrovo.payment.presentation.list.di;

import dagger.android.AndroidInjector;

import de.lanrovo.payment.presentation.list.PaymentListFragment;

/**
 * Subcomponent to bind {@link PaymentListFragment} for Android Injector.
 */
@SuppressWarnings("unused")
public interface PaymentListActivityModule_BindFragment$PaymentListFragmentSubcomponent extends AndroidInjector<PaymentListFragment> {
    /**
     * Dagger uses this factory to create the injector for each PaymentListFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<PaymentListFragment> {
    }
}
