/*
 * Presents an AddressVerificationDocumentTypesViewModel as a plain ViewModel. get() pulls a view
 * model from its provider and passes it to the held module's bindViewModel. It returns that same
 * instance after a Dagger null check that throws NullPointerException if the instance is null.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.AddressVerificationDocumentTypesViewModel;

import javax.inject.Provider;

public final class RegistrationAddressVerificationDocumentTypesModule_BindViewModelFactory implements Factory<ViewModel> {
    private final RegistrationAddressVerificationDocumentTypesModule module;
    /**
     * This provider is asked on each get(), so each call yields whatever it supplies at that
     * moment, and this class keeps no instance of its own.
     */
    private final Provider<AddressVerificationDocumentTypesViewModel> viewModelProvider;

    public RegistrationAddressVerificationDocumentTypesModule_BindViewModelFactory(RegistrationAddressVerificationDocumentTypesModule module, Provider<AddressVerificationDocumentTypesViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        return bindViewModel(this.module, this.viewModelProvider.get());
    }

    public static RegistrationAddressVerificationDocumentTypesModule_BindViewModelFactory create(RegistrationAddressVerificationDocumentTypesModule module, Provider<AddressVerificationDocumentTypesViewModel> viewModelProvider) {
        return new RegistrationAddressVerificationDocumentTypesModule_BindViewModelFactory(module, viewModelProvider);
    }

    public static ViewModel bindViewModel(RegistrationAddressVerificationDocumentTypesModule instance, AddressVerificationDocumentTypesViewModel viewModel) {
        // Only the call's side effects, if any, matter here: the module's return value is ignored
        // and the argument is returned as the result.
        instance.bindViewModel(viewModel);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
