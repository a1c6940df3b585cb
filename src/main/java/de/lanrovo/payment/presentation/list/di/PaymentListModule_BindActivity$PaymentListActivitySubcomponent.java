/*
 * Dagger subcomponent that injects a PaymentListActivity through AndroidInjector and takes its
 * bindings from PaymentListActivityModule.
 */
package de.lanrovo.payment.presentation.list.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.payment.presentation.list.PaymentListActivity;

/**
 * Subcomponent to bind {@link PaymentListActivity} for Android Injector.
 */
@SuppressWarnings("unused")
@Subcomponent(modules = PaymentListActivityModule.class)
public interface PaymentListModule_BindActivity$PaymentListActivitySubcomponent extends AndroidInjector<PaymentListActivity> {
    /**
     * The Factory builds this subcomponent from the activity instance that is to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentListActivity> {
    }
}
