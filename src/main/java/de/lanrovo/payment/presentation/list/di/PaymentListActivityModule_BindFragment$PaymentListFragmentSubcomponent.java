/*
 * Dagger subcomponent that injects a PaymentListFragment through AndroidInjector and takes its
 * bindings from PaymentListFragmentModule.
 */
package de.lanrovo.payment.presentation.list.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.payment.presentation.list.PaymentListFragment;

/**
 * Subcomponent to bind {@link PaymentListFragment} for Android Injector.
 */
@SuppressWarnings("unused")
@Subcomponent(modules = PaymentListFragmentModule.class)
public interface PaymentListActivityModule_BindFragment$PaymentListFragmentSubcomponent extends AndroidInjector<PaymentListFragment> {
    /**
     * The Factory builds this subcomponent from the fragment instance that is to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentListFragment> {
    }
}
