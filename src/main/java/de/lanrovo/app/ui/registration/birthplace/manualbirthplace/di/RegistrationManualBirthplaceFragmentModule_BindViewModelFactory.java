/*
 * Exposes RegistrationManualBirthplaceViewModel as a generic ViewModel for the manual birthplace
 * fragment. get takes an instance from the stored provider and routes it through the static bind
 * method. That method invokes the module's binding method, null-checks the instance and returns
 * it. The module and provider are fixed at construction and reused on every call.
 */
package de.lanrovo.app.ui.registration.birthplace.manualbirthplace.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.manualbirthplace.RegistrationManualBirthplaceViewModel;

import javax.inject.Provider;

public final class RegistrationManualBirthplaceFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
    private final RegistrationManualBirthplaceFragmentModule module;
    private final Provider<RegistrationManualBirthplaceViewModel> viewModelProvider;

    public RegistrationManualBirthplaceFragmentModule_BindViewModelFactory(RegistrationManualBirthplaceFragmentModule module, Provider<RegistrationManualBirthplaceViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        // The provider is asked once per get call.
        return bindViewModel(module, viewModelProvider.get());
    }

    public static RegistrationManualBirthplaceFragmentModule_BindViewModelFactory create(RegistrationManualBirthplaceFragmentModule module, Provider<RegistrationManualBirthplaceViewModel> provider) {
        return new RegistrationManualBirthplaceFragmentModule_BindViewModelFactory(module, provider);
    }

    public static ViewModel bindViewModel(RegistrationManualBirthplaceFragmentModule module, RegistrationManualBirthplaceViewModel viewModel) {
        // The module method's result is not used, because the argument itself is returned.
        module.bindViewModel(viewModel);
        // This throws a NullPointerException when the provider supplied null.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
