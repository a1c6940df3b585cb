/*
 * Supplies PinResetSmsCodeViewModel to Dagger under the type ViewModel. On each get() it fetches
 * the view model from the provider, passes it through SmsCodeModule's
 * bindPinResetSmsCodeViewModel, ensures it is not null and returns that same object. The static
 * bind method can also run without a factory instance.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.PinResetSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindPinResetSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<PinResetSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindPinResetSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<PinResetSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Every call fetches from the provider again; this class keeps no view model.
    return bindPinResetSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindPinResetSmsCodeViewModelFactory create(SmsCodeModule module,
      Provider<PinResetSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindPinResetSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindPinResetSmsCodeViewModel(SmsCodeModule instance,
      PinResetSmsCodeViewModel viewModel) {
    // The module call runs for its effect only, and before the null check.
    instance.bindPinResetSmsCodeViewModel(viewModel);
    // Throws NullPointerException if the provider returned null, so no null ViewModel is handed
    // out.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
