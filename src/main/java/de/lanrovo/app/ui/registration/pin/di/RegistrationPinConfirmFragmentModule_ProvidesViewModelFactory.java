/*
 * Exposes RegistrationPinConfirmViewModel as a ViewModel for RegistrationPinConfirmFragmentModule.
 * Its get fetches the view model from its provider, runs it through the module's
 * providesViewModel, rejects null and returns it widened to ViewModel.
 */
package de.lanrovo.app.ui.registration.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.pinconfirm.RegistrationPinConfirmViewModel;

import javax.inject.Provider;

public final class RegistrationPinConfirmFragmentModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final RegistrationPinConfirmFragmentModule module;

  private final Provider<RegistrationPinConfirmViewModel> viewModelProvider;

  public RegistrationPinConfirmFragmentModule_ProvidesViewModelFactory(
      RegistrationPinConfirmFragmentModule module,
      Provider<RegistrationPinConfirmViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried before the module method runs, so the module receives a view model
    // that is already built.
    return providesViewModel(module, viewModelProvider.get());
  }

  public static RegistrationPinConfirmFragmentModule_ProvidesViewModelFactory create(
      RegistrationPinConfirmFragmentModule module,
      Provider<RegistrationPinConfirmViewModel> viewModelProvider) {
    return new RegistrationPinConfirmFragmentModule_ProvidesViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel providesViewModel(RegistrationPinConfirmFragmentModule instance,
      RegistrationPinConfirmViewModel viewModel) {
    // Only the side effect of this call counts. Whatever it returns is ignored, and the view model
    // that was passed in is what comes back.
    instance.providesViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
