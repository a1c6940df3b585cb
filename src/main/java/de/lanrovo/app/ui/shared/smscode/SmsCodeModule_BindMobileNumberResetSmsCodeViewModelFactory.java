/*
 * Supplies MobileNumberResetSmsCodeViewModel to Dagger under the type ViewModel. Each get() asks
 * the provider for the view model, runs it through SmsCodeModule's
 * bindMobileNumberResetSmsCodeViewModel, rejects null and returns the same object. The constructor
 * and create take the same arguments and build the same factory.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.MobileNumberResetSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindMobileNumberResetSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<MobileNumberResetSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindMobileNumberResetSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<MobileNumberResetSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // No instance is cached; every call goes back to the provider and the module.
    return bindMobileNumberResetSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindMobileNumberResetSmsCodeViewModelFactory create(
      SmsCodeModule module, Provider<MobileNumberResetSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindMobileNumberResetSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindMobileNumberResetSmsCodeViewModel(SmsCodeModule instance,
      MobileNumberResetSmsCodeViewModel viewModel) {
    // Invoked only for its effect, before the null check, and its return value is unused.
    instance.bindMobileNumberResetSmsCodeViewModel(viewModel);
    // Throws NullPointerException when the provider yields null.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
