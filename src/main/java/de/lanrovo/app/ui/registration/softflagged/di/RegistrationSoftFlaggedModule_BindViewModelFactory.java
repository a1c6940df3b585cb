/*
 * Supplies the soft-flagged registration view model typed as a plain ViewModel. The constructor
 * and create() only store the module and the provider. Each get() asks the provider for an
 * instance, passes it through the module's bindViewModel, null-checks it and returns that same
 * object.
 */
package de.lanrovo.app.ui.registration.softflagged.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.softflagged.RegistrationSoftFlaggedViewModel;

import javax.inject.Provider;

public final class RegistrationSoftFlaggedModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationSoftFlaggedModule module;

  private final Provider<RegistrationSoftFlaggedViewModel> viewModelProvider;

  public RegistrationSoftFlaggedModule_BindViewModelFactory(RegistrationSoftFlaggedModule module,
      Provider<RegistrationSoftFlaggedViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried on every call, so whether instances are shared depends on how that
    // provider is scoped.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationSoftFlaggedModule_BindViewModelFactory create(
      RegistrationSoftFlaggedModule module,
      Provider<RegistrationSoftFlaggedViewModel> viewModelProvider) {
    return new RegistrationSoftFlaggedModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationSoftFlaggedModule instance,
      RegistrationSoftFlaggedViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Throws if the provider gave null; the module call above has already received the value by
    // then.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
