/*
 * Dagger factory giving the tax ID change view model typed as ViewModel; each get() asks the
 * provider for an instance and routes it through the module's bindViewModel.
 */
package de.lanrovo.app.ui.settings.currenttaxid;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.currenttaxid.ChangeCurrentTaxIdViewModel;

import javax.inject.Provider;

public final class CurrentTaxIdModule_BindViewModelFactory implements Factory<ViewModel> {
    private final CurrentTaxIdModule module;

    private final Provider<ChangeCurrentTaxIdViewModel> viewModelProvider;

    public CurrentTaxIdModule_BindViewModelFactory(CurrentTaxIdModule module,
            Provider<ChangeCurrentTaxIdViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        return bindViewModel(module, viewModelProvider.get());
    }

    public static CurrentTaxIdModule_BindViewModelFactory create(CurrentTaxIdModule module,
            Provider<ChangeCurrentTaxIdViewModel> viewModelProvider) {
        return new CurrentTaxIdModule_BindViewModelFactory(module, viewModelProvider);
    }

    /**
     * Runs the module's bindViewModel with the instance, then throws NullPointerException for a
     * null value; the returned object is the argument itself, not anything the module returns.
     */
    public static ViewModel bindViewModel(CurrentTaxIdModule instance,
            ChangeCurrentTaxIdViewModel viewModel) {
        instance.bindViewModel(viewModel);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
