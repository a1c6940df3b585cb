/*
 * Dagger factory that hands out the document-upload view model typed as a plain ViewModel. get()
 * asks the provider for an AddressVerificationDocumentUploadViewModel on every call and passes it
 * to the static bindViewModel, which calls the module's bindViewModel, ignores its result,
 * null-checks the instance and returns that same instance.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.AddressVerificationDocumentUploadViewModel;

import javax.inject.Provider;

public final class RegistrationAddressVerificationDocumentUploadModule_BindViewModelFactory implements Factory<ViewModel> {
    private final RegistrationAddressVerificationDocumentUploadModule module;
    private final Provider<AddressVerificationDocumentUploadViewModel> viewModelProvider;

    public RegistrationAddressVerificationDocumentUploadModule_BindViewModelFactory(RegistrationAddressVerificationDocumentUploadModule module, Provider<AddressVerificationDocumentUploadViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        // The provider is asked on every call, so whether callers share one view model depends on
        // that provider's scope.
        return bindViewModel(this.module, this.viewModelProvider.get());
    }

    public static RegistrationAddressVerificationDocumentUploadModule_BindViewModelFactory create(RegistrationAddressVerificationDocumentUploadModule module, Provider<AddressVerificationDocumentUploadViewModel> viewModelProvider) {
        return new RegistrationAddressVerificationDocumentUploadModule_BindViewModelFactory(module, viewModelProvider);
    }

    public static ViewModel bindViewModel(RegistrationAddressVerificationDocumentUploadModule module, AddressVerificationDocumentUploadViewModel viewModel) {
        module.bindViewModel(viewModel);
        // Throws a NullPointerException if the provider gave null, instead of passing null on as a
        // ViewModel.
        Preconditions.checkNotNullFromProvides(viewModel);
        return (ViewModel) viewModel;
    }
}
