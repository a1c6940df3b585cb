/*
 * Supplies the tax residencies view model typed as a plain ViewModel. The constructor and create()
 * only keep the module and the provider. Each get() pulls an instance from the provider, hands it
 * to the module's bindViewModel, then null-checks it and returns the same object unchanged.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencies.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.taxresidencies.RegistrationTaxResidenciesViewModel;

import javax.inject.Provider;

public final class RegistrationTaxResidenciesFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationTaxResidenciesFragmentModule module;

  private final Provider<RegistrationTaxResidenciesViewModel> viewModelProvider;

  public RegistrationTaxResidenciesFragmentModule_BindViewModelFactory(
      RegistrationTaxResidenciesFragmentModule module,
      Provider<RegistrationTaxResidenciesViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is consulted on every get(), so sharing of instances follows the provider's own
    // scoping.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationTaxResidenciesFragmentModule_BindViewModelFactory create(
      RegistrationTaxResidenciesFragmentModule module,
      Provider<RegistrationTaxResidenciesViewModel> viewModelProvider) {
    return new RegistrationTaxResidenciesFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationTaxResidenciesFragmentModule instance,
      RegistrationTaxResidenciesViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Throws if the provider returned null. The module call above runs first, so it already sees
    // that value before this check.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
