/*
 * Hands out the RegistrationCountrySearchViewModel under the base ViewModel type. get pulls a view
 * model from viewModelProvider and passes it, with the nested fragment module, to the static bind
 * method. That method calls the module's bind method, ignores what it returns and returns the same
 * view model after a null check.
 */
package de.lanrovo.app.ui.registration.intro.countries.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.RegistrationCountrySearchViewModel;

import javax.inject.Provider;

public final class RegistrationCountrySearchActivityFragmentModule_RegistrationCountrySearchFragmentModule_BindRegistrationCountrySearchViewModelFactory implements Factory<ViewModel> {
  /**
   * The module is the nested RegistrationCountrySearchFragmentModule class. Only its
   * bindRegistrationCountrySearchViewModel method is used.
   */
  private final RegistrationCountrySearchActivityFragmentModule.RegistrationCountrySearchFragmentModule module;

  private final Provider<RegistrationCountrySearchViewModel> viewModelProvider;

  public RegistrationCountrySearchActivityFragmentModule_RegistrationCountrySearchFragmentModule_BindRegistrationCountrySearchViewModelFactory(
      RegistrationCountrySearchActivityFragmentModule.RegistrationCountrySearchFragmentModule module,
      Provider<RegistrationCountrySearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // A new value is requested from viewModelProvider on each call; whether it is a fresh instance
    // depends on that provider's scope.
    return bindRegistrationCountrySearchViewModel(module, viewModelProvider.get());
  }

  public static RegistrationCountrySearchActivityFragmentModule_RegistrationCountrySearchFragmentModule_BindRegistrationCountrySearchViewModelFactory create(
      RegistrationCountrySearchActivityFragmentModule.RegistrationCountrySearchFragmentModule module,
      Provider<RegistrationCountrySearchViewModel> viewModelProvider) {
    return new RegistrationCountrySearchActivityFragmentModule_RegistrationCountrySearchFragmentModule_BindRegistrationCountrySearchViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindRegistrationCountrySearchViewModel(
      RegistrationCountrySearchActivityFragmentModule.RegistrationCountrySearchFragmentModule module,
      RegistrationCountrySearchViewModel viewModel) {
    // Only the call's effects matter. Because viewModel is returned rather than the module's
    // result, callers always get the provider's instance.
    module.bindRegistrationCountrySearchViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
