/*
 * Provides RegistrationProgressViewModel as a ViewModel. Each get takes an instance from the
 * provider and hands it to the module's bindViewModel, then returns that instance after a null
 * check.
 */
package de.lanrovo.app.ui.registration.progress.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModel;

import javax.inject.Provider;

public final class RegistrationProgressModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * The module is kept so that the static bindViewModel can be called on it on every get.
   */
  private final RegistrationProgressModule module;

  private final Provider<RegistrationProgressViewModel> viewModelProvider;

  public RegistrationProgressModule_BindViewModelFactory(RegistrationProgressModule module,
      Provider<RegistrationProgressViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationProgressModule_BindViewModelFactory create(
      RegistrationProgressModule module,
      Provider<RegistrationProgressViewModel> viewModelProvider) {
    return new RegistrationProgressModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationProgressModule instance,
      RegistrationProgressViewModel viewModel) {
    // The result of the module call is discarded. The value returned below is the viewModel
    // argument, unchanged apart from the null check.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
