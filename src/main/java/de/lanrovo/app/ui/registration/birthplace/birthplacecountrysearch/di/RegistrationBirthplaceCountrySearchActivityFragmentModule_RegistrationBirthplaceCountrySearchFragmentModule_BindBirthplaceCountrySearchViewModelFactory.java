/*
 * Supplies the BirthplaceCountrySearchViewModel as a plain ViewModel in the birthplace country
 * search fragment's graph. Each get call asks the stored provider for an instance and passes it to
 * the static bind method. That method calls the module's binding method, rejects null and returns
 * the instance upcast. The static create and bind methods let callers build the factory, or bind
 * an instance they already hold, without a factory object.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.BirthplaceCountrySearchViewModel;

import javax.inject.Provider;

public final class RegistrationBirthplaceCountrySearchActivityFragmentModule_RegistrationBirthplaceCountrySearchFragmentModule_BindBirthplaceCountrySearchViewModelFactory implements Factory<ViewModel> {
    /**
     * The same module instance is passed to every bind call.
     */
    private final RegistrationBirthplaceCountrySearchActivityFragmentModule.RegistrationBirthplaceCountrySearchFragmentModule module;
    private final Provider<BirthplaceCountrySearchViewModel> viewModelProvider;

    public RegistrationBirthplaceCountrySearchActivityFragmentModule_RegistrationBirthplaceCountrySearchFragmentModule_BindBirthplaceCountrySearchViewModelFactory(RegistrationBirthplaceCountrySearchActivityFragmentModule.RegistrationBirthplaceCountrySearchFragmentModule module, Provider<BirthplaceCountrySearchViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        // Scoping depends on the provider, so repeated calls return new or shared instances as it
        // decides.
        return bindBirthplaceCountrySearchViewModel(module, viewModelProvider.get());
    }

    public static RegistrationBirthplaceCountrySearchActivityFragmentModule_RegistrationBirthplaceCountrySearchFragmentModule_BindBirthplaceCountrySearchViewModelFactory create(RegistrationBirthplaceCountrySearchActivityFragmentModule.RegistrationBirthplaceCountrySearchFragmentModule module, Provider<BirthplaceCountrySearchViewModel> provider) {
        return new RegistrationBirthplaceCountrySearchActivityFragmentModule_RegistrationBirthplaceCountrySearchFragmentModule_BindBirthplaceCountrySearchViewModelFactory(module, provider);
    }

    public static ViewModel bindBirthplaceCountrySearchViewModel(RegistrationBirthplaceCountrySearchActivityFragmentModule.RegistrationBirthplaceCountrySearchFragmentModule module, BirthplaceCountrySearchViewModel viewModel) {
        // Whatever the module method returns is discarded, and the view model passed in is what
        // gets returned.
        module.bindBirthplaceCountrySearchViewModel(viewModel);
        // A null instance raises a NullPointerException here, so callers never receive a null
        // ViewModel from this binding.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
