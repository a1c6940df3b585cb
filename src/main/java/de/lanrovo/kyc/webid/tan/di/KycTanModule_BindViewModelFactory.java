/*
 * Offers KycTanViewModel to Dagger as a plain ViewModel. get resolves the view model from its
 * provider, and the static bindViewModel passes it to KycTanModule.bindViewModel before returning
 * the same object typed as ViewModel.
 */
package de.lanrovo.kyc.webid.tan.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.tan.KycTanViewModel;

import javax.inject.Provider;

public final class KycTanModule_BindViewModelFactory implements Factory<ViewModel> {
  private final KycTanModule module;

  private final Provider<KycTanViewModel> viewModelProvider;

  public KycTanModule_BindViewModelFactory(KycTanModule module,
      Provider<KycTanViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static KycTanModule_BindViewModelFactory create(KycTanModule module,
      Provider<KycTanViewModel> viewModelProvider) {
    return new KycTanModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(KycTanModule instance, KycTanViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Only the view model argument is checked for null, and the result of the module call is not
    // used.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
