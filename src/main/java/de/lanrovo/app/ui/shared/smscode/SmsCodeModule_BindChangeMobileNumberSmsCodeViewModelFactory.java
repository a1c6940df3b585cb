/*
 * Supplies ChangeMobileNumberSmsCodeViewModel to Dagger as a plain ViewModel. On each get() it
 * fetches the view model from the provider, hands it to SmsCodeModule's bind method, rejects null
 * and returns the same object. The module and provider are set once, through the constructor or
 * create.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.ChangeMobileNumberSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindChangeMobileNumberSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<ChangeMobileNumberSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindChangeMobileNumberSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<ChangeMobileNumberSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked on every call; whether that gives a new view model depends on its
    // scope.
    return bindChangeMobileNumberSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindChangeMobileNumberSmsCodeViewModelFactory create(
      SmsCodeModule module, Provider<ChangeMobileNumberSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindChangeMobileNumberSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindChangeMobileNumberSmsCodeViewModel(SmsCodeModule instance,
      ChangeMobileNumberSmsCodeViewModel viewModel) {
    // Only the call's effect matters here; its return value is not used.
    instance.bindChangeMobileNumberSmsCodeViewModel(viewModel);
    // Throws NullPointerException for a null view model, so the failure appears at lookup rather
    // than later in the screen.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
