/*
 * Dagger factory that supplies a DerivativeSearchViewModel typed as a plain ViewModel. get asks
 * the provider for an instance, passes it through the module's bindViewModel, checks that it is
 * not null and returns it upcast.
 */
package de.lanrovo.app.ui.derivativesearch.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModel;

import javax.inject.Provider;

public final class DerivativeSearchActivityModule_BindViewModelFactory implements Factory<ViewModel> {
  private final DerivativeSearchActivityModule module;

  private final Provider<DerivativeSearchViewModel> viewModelProvider;

  public DerivativeSearchActivityModule_BindViewModelFactory(
      DerivativeSearchActivityModule module,
      Provider<DerivativeSearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is called on every get, so whether the same view model comes back each time is
    // up to that provider.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static DerivativeSearchActivityModule_BindViewModelFactory create(
      DerivativeSearchActivityModule module,
      Provider<DerivativeSearchViewModel> viewModelProvider) {
    return new DerivativeSearchActivityModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(DerivativeSearchActivityModule instance,
      DerivativeSearchViewModel viewModel) {
    // The module's return value is ignored and the argument itself is returned. The null check
    // runs only after the module has been called.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
