/*
 * Supplies a RegistrationIntroViewModel under the base ViewModel type. get takes the view model
 * from viewModelProvider and passes it to the static method. That method calls the module's bind
 * method only for its effects and returns the incoming view model after a null check.
 */
package de.lanrovo.app.ui.registration.intro;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModel;

import javax.inject.Provider;

public final class RegistrationIntroModule_BindRegistrationIntroViewModelFactory implements Factory<ViewModel> {
  private final RegistrationIntroModule module;

  private final Provider<RegistrationIntroViewModel> viewModelProvider;

  public RegistrationIntroModule_BindRegistrationIntroViewModelFactory(
      RegistrationIntroModule module, Provider<RegistrationIntroViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindRegistrationIntroViewModel(module, viewModelProvider.get());
  }

  public static RegistrationIntroModule_BindRegistrationIntroViewModelFactory create(
      RegistrationIntroModule module, Provider<RegistrationIntroViewModel> viewModelProvider) {
    return new RegistrationIntroModule_BindRegistrationIntroViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindRegistrationIntroViewModel(RegistrationIntroModule module,
      RegistrationIntroViewModel viewModel) {
    // The module method's return value is discarded, so the result is always the same instance
    // that came from viewModelProvider, whatever the module does.
    module.bindRegistrationIntroViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
