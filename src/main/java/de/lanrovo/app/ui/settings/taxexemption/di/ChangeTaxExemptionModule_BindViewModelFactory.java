/*
 * Hands out a ChangeTaxExemptionViewModel as a ViewModel. On each get, an instance from the
 * provider goes through the module's bindViewModel, null is rejected and the instance is returned
 * upcast. The module and provider are fixed when the object is built, either directly or through
 * create.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModel;

import javax.inject.Provider;

public final class ChangeTaxExemptionModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * Needed non-null, because every get calls bindViewModel on it.
   */
  private final ChangeTaxExemptionModule module;

  private final Provider<ChangeTaxExemptionViewModel> viewModelProvider;

  public ChangeTaxExemptionModule_BindViewModelFactory(ChangeTaxExemptionModule module,
      Provider<ChangeTaxExemptionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is consulted on each call, not cached.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ChangeTaxExemptionModule_BindViewModelFactory create(
      ChangeTaxExemptionModule module,
      Provider<ChangeTaxExemptionViewModel> viewModelProvider) {
    return new ChangeTaxExemptionModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ChangeTaxExemptionModule instance,
      ChangeTaxExemptionViewModel viewModel) {
    // The module call's result is unused, and the argument is returned as is.
    instance.bindViewModel(viewModel);
    // Throws on null, so callers never receive a null ViewModel.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
