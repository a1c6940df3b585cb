/*
 * Supplies InstallationResetSmsCodeViewModel to Dagger as a plain ViewModel. On every get() it
 * fetches an instance from the provider, passes it through SmsCodeModule's bind method, checks for
 * null and returns it. The module and provider are fixed when the factory is made by create or the
 * constructor.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.InstallationResetSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindInstallationResetSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<InstallationResetSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindInstallationResetSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<InstallationResetSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider decides whether this is a new or a shared instance; this class only forwards
    // it.
    return bindInstallationResetSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindInstallationResetSmsCodeViewModelFactory create(
      SmsCodeModule module, Provider<InstallationResetSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindInstallationResetSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindInstallationResetSmsCodeViewModel(SmsCodeModule instance,
      InstallationResetSmsCodeViewModel viewModel) {
    // The result of the module call is ignored; only the argument is carried forward.
    instance.bindInstallationResetSmsCodeViewModel(viewModel);
    // A null view model raises NullPointerException here rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
