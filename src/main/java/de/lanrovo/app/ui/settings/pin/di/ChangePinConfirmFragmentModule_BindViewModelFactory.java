/*
 * Supplies ChangePinConfirmPinViewModel to Dagger as a ViewModel for the ChangePinConfirmFragment
 * subcomponent. Each get() pulls the view model from the Provider and passes it through
 * ChangePinConfirmFragmentModule.bindViewModel. It returns the view model once it passes a null
 * check.
 */
package de.lanrovo.app.ui.settings.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel;

import javax.inject.Provider;

public final class ChangePinConfirmFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ChangePinConfirmFragmentModule module;

  private final Provider<ChangePinConfirmPinViewModel> viewModelProvider;

  public ChangePinConfirmFragmentModule_BindViewModelFactory(
      ChangePinConfirmFragmentModule module,
      Provider<ChangePinConfirmPinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // No instance is held between calls, so any reuse comes from the provider's own scoping.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ChangePinConfirmFragmentModule_BindViewModelFactory create(
      ChangePinConfirmFragmentModule module,
      Provider<ChangePinConfirmPinViewModel> viewModelProvider) {
    return new ChangePinConfirmFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ChangePinConfirmFragmentModule instance,
      ChangePinConfirmPinViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // The check comes after the module call, so bindViewModel still receives a null. The throw
    // happens before anything is returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
