/*
 * Hands KycIntroViewModel to Dagger as a plain ViewModel by routing it through the module's
 * bindViewModel method. get resolves the view model from its provider, and the static
 * bindViewModel passes it to the module and then returns that same object typed as ViewModel.
 */
package de.lanrovo.kyc.webid.intro.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.intro.KycIntroViewModel;

import javax.inject.Provider;

public final class KycIntroFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final KycIntroFragmentModule module;

  private final Provider<KycIntroViewModel> viewModelProvider;

  public KycIntroFragmentModule_BindViewModelFactory(KycIntroFragmentModule module,
      Provider<KycIntroViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static KycIntroFragmentModule_BindViewModelFactory create(
      KycIntroFragmentModule module, Provider<KycIntroViewModel> viewModelProvider) {
    return new KycIntroFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(KycIntroFragmentModule instance,
      KycIntroViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // The null check runs after the module call and tests the view model that was passed in;
    // anything the module method returns is not used.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
