/*
 * Turns a RegistrationEnterPinViewModel into a ViewModel binding for
 * RegistrationPinFragmentModule. Its get asks the provider for the view model, and the static
 * bindViewModel passes it to the module, checks it and returns that same object.
 */
package de.lanrovo.app.ui.registration.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.enterpin.RegistrationEnterPinViewModel;

import javax.inject.Provider;

public final class RegistrationPinFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationPinFragmentModule module;

  private final Provider<RegistrationEnterPinViewModel> viewModelProvider;

  public RegistrationPinFragmentModule_BindViewModelFactory(RegistrationPinFragmentModule module,
      Provider<RegistrationEnterPinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationPinFragmentModule_BindViewModelFactory create(
      RegistrationPinFragmentModule module,
      Provider<RegistrationEnterPinViewModel> viewModelProvider) {
    // create is the static entry point for building the factory, and it only forwards both
    // arguments to the constructor.
    return new RegistrationPinFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationPinFragmentModule instance,
      RegistrationEnterPinViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // A null from the provider stops here with NullPointerException instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
