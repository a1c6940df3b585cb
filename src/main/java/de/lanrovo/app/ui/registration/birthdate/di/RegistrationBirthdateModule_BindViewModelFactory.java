/*
 * Supplies the birthdate view model as a plain ViewModel. Each get() takes a view model from the
 * provider, passes it to the module's bindViewModel, checks it for null and returns that same
 * object.
 */
package de.lanrovo.app.ui.registration.birthdate.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.birthdate.RegistrationBirthdateViewModel;

import javax.inject.Provider;

public final class RegistrationBirthdateModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationBirthdateModule module;

  private final Provider<RegistrationBirthdateViewModel> viewModelProvider;

  public RegistrationBirthdateModule_BindViewModelFactory(RegistrationBirthdateModule module,
      Provider<RegistrationBirthdateViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked anew on every get(), so this factory keeps nothing between calls.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationBirthdateModule_BindViewModelFactory create(
      RegistrationBirthdateModule module,
      Provider<RegistrationBirthdateViewModel> viewModelProvider) {
    return new RegistrationBirthdateModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationBirthdateModule instance,
      RegistrationBirthdateViewModel viewModel) {
    // Any value the module's method returns is discarded. The argument itself is what gets
    // returned, upcast to ViewModel.
    instance.bindViewModel(viewModel);
    // A null view model throws a NullPointerException here rather than being returned. The module
    // has already been called with it by then.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
