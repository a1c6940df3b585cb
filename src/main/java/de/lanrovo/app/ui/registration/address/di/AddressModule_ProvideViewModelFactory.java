/*
 * Exposes an AddressViewModel under the plain ViewModel type. get() obtains the view model from
 * its provider and passes it to the held AddressModule's provideViewModel. It then returns that
 * same provided object, not the module method's return value.
 */
package de.lanrovo.app.ui.registration.address.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.address.AddressViewModel;

import javax.inject.Provider;

public final class AddressModule_ProvideViewModelFactory implements Factory<ViewModel> {
    private final AddressModule module;
    private final Provider<AddressViewModel> viewModelProvider;

    public AddressModule_ProvideViewModelFactory(AddressModule module, Provider<AddressViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideViewModel(this.module, this.viewModelProvider.get());
    }

    public static AddressModule_ProvideViewModelFactory create(AddressModule module, Provider<AddressViewModel> viewModelProvider) {
        return new AddressModule_ProvideViewModelFactory(module, viewModelProvider);
    }

    public static ViewModel provideViewModel(AddressModule instance, AddressViewModel viewModel) {
        // Whatever the module returns is not used, so the caller receives the argument itself, and
        // a null from the provider fails the check below.
        instance.provideViewModel(viewModel);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
