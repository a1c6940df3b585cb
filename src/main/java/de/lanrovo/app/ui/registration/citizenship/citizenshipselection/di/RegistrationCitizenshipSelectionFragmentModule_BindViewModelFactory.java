/*
 * Provides RegistrationCitizenshipSelectionViewModel under the ViewModel type for the citizenship
 * selection fragment. get fetches an instance from the stored provider and passes it to the static
 * bind method. That method calls the module's binding method, rejects null and returns the same
 * instance.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipselection.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.citizenshipselection.RegistrationCitizenshipSelectionViewModel;

import javax.inject.Provider;

public final class RegistrationCitizenshipSelectionFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
    private final RegistrationCitizenshipSelectionFragmentModule module;
    private final Provider<RegistrationCitizenshipSelectionViewModel> viewModelProvider;

    public RegistrationCitizenshipSelectionFragmentModule_BindViewModelFactory(RegistrationCitizenshipSelectionFragmentModule module, Provider<RegistrationCitizenshipSelectionViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        // The provider is called once per get.
        return bindViewModel(module, viewModelProvider.get());
    }

    public static RegistrationCitizenshipSelectionFragmentModule_BindViewModelFactory create(RegistrationCitizenshipSelectionFragmentModule module, Provider<RegistrationCitizenshipSelectionViewModel> provider) {
        return new RegistrationCitizenshipSelectionFragmentModule_BindViewModelFactory(module, provider);
    }

    public static ViewModel bindViewModel(RegistrationCitizenshipSelectionFragmentModule module, RegistrationCitizenshipSelectionViewModel viewModel) {
        // The module method's return value is ignored, and the argument is what comes back.
        module.bindViewModel(viewModel);
        // This throws a NullPointerException if the provider returned null.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
