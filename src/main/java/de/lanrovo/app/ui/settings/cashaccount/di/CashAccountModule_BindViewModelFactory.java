/*
 * Dagger factory that yields the cash account view model typed as a plain ViewModel: each get()
 * pulls a value from the provider, passes it through the module's bindViewModel and returns that
 * same value.
 */
package de.lanrovo.app.ui.settings.cashaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.cashaccount.CashAccountViewModel;

import javax.inject.Provider;

public final class CashAccountModule_BindViewModelFactory implements Factory<ViewModel> {
    private final CashAccountModule module;

    private final Provider<CashAccountViewModel> cashAccountViewModelProvider;

    public CashAccountModule_BindViewModelFactory(CashAccountModule module,
            Provider<CashAccountViewModel> cashAccountViewModelProvider) {
        this.module = module;
        this.cashAccountViewModelProvider = cashAccountViewModelProvider;
    }

    @Override
    public ViewModel get() {
        return bindViewModel(module, cashAccountViewModelProvider.get());
    }

    public static CashAccountModule_BindViewModelFactory create(CashAccountModule module,
            Provider<CashAccountViewModel> cashAccountViewModelProvider) {
        return new CashAccountModule_BindViewModelFactory(module, cashAccountViewModelProvider);
    }

    /**
     * Calls the module's bindViewModel and discards any result. Dagger's checkNotNullFromProvides
     * then throws NullPointerException if the argument is null; otherwise the argument itself
     * comes back, upcast to ViewModel.
     */
    public static ViewModel bindViewModel(CashAccountModule instance, CashAccountViewModel cashAccountViewModel) {
        instance.bindViewModel(cashAccountViewModel);
        Preconditions.checkNotNullFromProvides(cashAccountViewModel);
        return cashAccountViewModel;
    }
}
