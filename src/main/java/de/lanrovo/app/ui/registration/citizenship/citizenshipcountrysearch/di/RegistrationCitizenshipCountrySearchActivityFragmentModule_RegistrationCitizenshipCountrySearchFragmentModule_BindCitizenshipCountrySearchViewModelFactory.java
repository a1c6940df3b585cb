/*
 * Supplies CitizenshipCountrySearchViewModel as a plain ViewModel in the citizenship country
 * search fragment's graph. On every get the factory pulls an instance from its provider and passes
 * it to the static bind method. That method runs the module's binding method, null-checks the
 * instance and returns it as a ViewModel. The create and bind methods are static, so a caller can
 * build the factory or bind an instance it already holds without going through get.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.CitizenshipCountrySearchViewModel;

import javax.inject.Provider;

public final class RegistrationCitizenshipCountrySearchActivityFragmentModule_RegistrationCitizenshipCountrySearchFragmentModule_BindCitizenshipCountrySearchViewModelFactory implements Factory<ViewModel> {
    /**
     * The module is held so that every bind call goes through the same module object.
     */
    private final RegistrationCitizenshipCountrySearchActivityFragmentModule.RegistrationCitizenshipCountrySearchFragmentModule module;
    private final Provider<CitizenshipCountrySearchViewModel> viewModelProvider;

    public RegistrationCitizenshipCountrySearchActivityFragmentModule_RegistrationCitizenshipCountrySearchFragmentModule_BindCitizenshipCountrySearchViewModelFactory(RegistrationCitizenshipCountrySearchActivityFragmentModule.RegistrationCitizenshipCountrySearchFragmentModule module, Provider<CitizenshipCountrySearchViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        // Whether this yields a new or shared view model is up to the provider.
        return bindCitizenshipCountrySearchViewModel(module, viewModelProvider.get());
    }

    public static RegistrationCitizenshipCountrySearchActivityFragmentModule_RegistrationCitizenshipCountrySearchFragmentModule_BindCitizenshipCountrySearchViewModelFactory create(RegistrationCitizenshipCountrySearchActivityFragmentModule.RegistrationCitizenshipCountrySearchFragmentModule module, Provider<CitizenshipCountrySearchViewModel> provider) {
        return new RegistrationCitizenshipCountrySearchActivityFragmentModule_RegistrationCitizenshipCountrySearchFragmentModule_BindCitizenshipCountrySearchViewModelFactory(module, provider);
    }

    public static ViewModel bindCitizenshipCountrySearchViewModel(RegistrationCitizenshipCountrySearchActivityFragmentModule.RegistrationCitizenshipCountrySearchFragmentModule module, CitizenshipCountrySearchViewModel viewModel) {
        // The value returned by the module is dropped, and the parameter is returned.
        module.bindCitizenshipCountrySearchViewModel(viewModel);
        // A null view model fails here with a NullPointerException rather than reaching the
        // caller.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
