/*
 * Dagger factory that exposes KycCheckViewModel under the plain ViewModel type. get() takes a view
 * model from its provider and routes it through the static bindViewModel together with
 * KycCheckFragmentModule.
 */
package de.lanrovo.kyc.webid.check.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.check.KycCheckViewModel;

import javax.inject.Provider;

public final class KycCheckFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final KycCheckFragmentModule module;

  private final Provider<KycCheckViewModel> viewModelProvider;

  public KycCheckFragmentModule_BindViewModelFactory(KycCheckFragmentModule module,
      Provider<KycCheckViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static KycCheckFragmentModule_BindViewModelFactory create(KycCheckFragmentModule module,
      Provider<KycCheckViewModel> viewModelProvider) {
    return new KycCheckFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(KycCheckFragmentModule instance,
      KycCheckViewModel viewModel) {
    // The module method runs only for its side effects; its return value is ignored, and the same
    // view model that was passed in is null-checked and returned.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
