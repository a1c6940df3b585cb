/*
 * Supplies the tax residencies country search view model typed as a plain ViewModel for the
 * country search fragment's module. The constructor and create() only store the module and the
 * provider. Each get() asks the provider for an instance and passes it through the module's
 * bindTaxResidenciesCountrySearchViewModel. It then null-checks that instance and returns the same
 * object.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.TaxResidenciesCountrySearchViewModel;

import javax.inject.Provider;

public final class RegistrationTaxResidencyCountrySearchActivityFragmentModule_RegistrationTaxResidencyCountrySearchFragmentModule_BindTaxResidenciesCountrySearchViewModelFactory implements Factory<ViewModel> {
  /**
   * The nested fragment module, not the outer activity module, because the bind method lives on
   * the nested class.
   */
  private final RegistrationTaxResidencyCountrySearchActivityFragmentModule.RegistrationTaxResidencyCountrySearchFragmentModule module;

  /**
   * Queried on every get(); whether repeated calls share one view model depends on how this
   * provider is scoped.
   */
  private final Provider<TaxResidenciesCountrySearchViewModel> viewModelProvider;

  public RegistrationTaxResidencyCountrySearchActivityFragmentModule_RegistrationTaxResidencyCountrySearchFragmentModule_BindTaxResidenciesCountrySearchViewModelFactory(
      RegistrationTaxResidencyCountrySearchActivityFragmentModule.RegistrationTaxResidencyCountrySearchFragmentModule module,
      Provider<TaxResidenciesCountrySearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider call runs first, and its result is then passed straight into the static bind
    // helper below.
    return bindTaxResidenciesCountrySearchViewModel(module, viewModelProvider.get());
  }

  public static RegistrationTaxResidencyCountrySearchActivityFragmentModule_RegistrationTaxResidencyCountrySearchFragmentModule_BindTaxResidenciesCountrySearchViewModelFactory create(
      RegistrationTaxResidencyCountrySearchActivityFragmentModule.RegistrationTaxResidencyCountrySearchFragmentModule module,
      Provider<TaxResidenciesCountrySearchViewModel> viewModelProvider) {
    return new RegistrationTaxResidencyCountrySearchActivityFragmentModule_RegistrationTaxResidencyCountrySearchFragmentModule_BindTaxResidenciesCountrySearchViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindTaxResidenciesCountrySearchViewModel(
      RegistrationTaxResidencyCountrySearchActivityFragmentModule.RegistrationTaxResidencyCountrySearchFragmentModule instance,
      TaxResidenciesCountrySearchViewModel viewModel) {
    // The module receives the view model before the null check, so it sees the value even when it
    // is null.
    instance.bindTaxResidenciesCountrySearchViewModel(viewModel);
    // Throws if the provider returned null; otherwise the same instance is returned below, typed
    // as ViewModel.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
