/*
 * Supplies the registration SMS-code view model as a plain ViewModel, so it can be handed out
 * wherever a ViewModel is requested. get() asks the provider for a view model on each call and
 * passes it through the static bind method, which shows it to the module, rejects null and returns
 * that same object.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.RegistrationSmsCodeViewModel;

import javax.inject.Provider;

public final class SmsCodeModule_BindRegistrationSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<RegistrationSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindRegistrationSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<RegistrationSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindRegistrationSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindRegistrationSmsCodeViewModelFactory create(SmsCodeModule module,
      Provider<RegistrationSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindRegistrationSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindRegistrationSmsCodeViewModel(SmsCodeModule instance,
      RegistrationSmsCodeViewModel viewModel) {
    // The module method's return value is ignored; the object passed in is the one returned.
    instance.bindRegistrationSmsCodeViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
