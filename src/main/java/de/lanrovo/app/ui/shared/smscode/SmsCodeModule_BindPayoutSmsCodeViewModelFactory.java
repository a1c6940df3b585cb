/*
 * Supplies PayoutSmsCodeViewModel to Dagger as a ViewModel. Each get() takes the view model from
 * the provider, hands it to SmsCodeModule's bindPayoutSmsCodeViewModel, checks it is non-null and
 * returns it. The module and provider passed to create or the constructor stay fixed for the
 * factory's lifetime.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.PayoutSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindPayoutSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<PayoutSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindPayoutSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<PayoutSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is called on each get(), so any sharing of instances comes from its scope.
    return bindPayoutSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindPayoutSmsCodeViewModelFactory create(SmsCodeModule module,
      Provider<PayoutSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindPayoutSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindPayoutSmsCodeViewModel(SmsCodeModule instance,
      PayoutSmsCodeViewModel viewModel) {
    // The module sees the view model first; whatever it returns is dropped.
    instance.bindPayoutSmsCodeViewModel(viewModel);
    // A null value fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
