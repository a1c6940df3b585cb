/*
 * Supplies a CurrentReferenceAccountViewModel typed as a plain ViewModel. Each get takes an
 * instance from the provider, passes it through the module's bindViewModel, rejects null and
 * returns it upcast. The module and provider are fixed at construction, and create offers the same
 * construction as a static call.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount.CurrentReferenceAccountViewModel;

import javax.inject.Provider;

public final class CurrentReferenceAccountModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * Must be non-null, since bindViewModel calls a method on it during every get.
   */
  private final CurrentReferenceAccountModule module;

  /**
   * Whether get yields a new or a shared view model depends on this provider.
   */
  private final Provider<CurrentReferenceAccountViewModel> viewModelProvider;

  public CurrentReferenceAccountModule_BindViewModelFactory(CurrentReferenceAccountModule module,
      Provider<CurrentReferenceAccountViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static CurrentReferenceAccountModule_BindViewModelFactory create(
      CurrentReferenceAccountModule module,
      Provider<CurrentReferenceAccountViewModel> viewModelProvider) {
    return new CurrentReferenceAccountModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(CurrentReferenceAccountModule instance,
      CurrentReferenceAccountViewModel viewModel) {
    // The module's return value is ignored, and the argument itself is what goes back.
    instance.bindViewModel(viewModel);
    // Throws if the provider gave null, so null is never returned as a ViewModel.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
