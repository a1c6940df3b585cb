/*
 * Supplies ChangeTaxExemptionSmsCodeViewModel to Dagger as a ViewModel. For each get() it obtains
 * the view model from the provider, runs SmsCodeModule's bind method on it, ensures it is not null
 * and returns it unchanged. The static bind helper can be used without building a factory.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.ChangeTaxExemptionSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindChangeTaxExemptionSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<ChangeTaxExemptionSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindChangeTaxExemptionSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<ChangeTaxExemptionSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Each call consults the provider again, so this factory holds no view model of its own.
    return bindChangeTaxExemptionSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindChangeTaxExemptionSmsCodeViewModelFactory create(
      SmsCodeModule module, Provider<ChangeTaxExemptionSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindChangeTaxExemptionSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindChangeTaxExemptionSmsCodeViewModel(SmsCodeModule instance,
      ChangeTaxExemptionSmsCodeViewModel viewModel) {
    // Called for its effect; the value returned is the argument, not anything this call produces.
    instance.bindChangeTaxExemptionSmsCodeViewModel(viewModel);
    // Throws NullPointerException if the provider supplied null, after the module method has seen
    // it.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
