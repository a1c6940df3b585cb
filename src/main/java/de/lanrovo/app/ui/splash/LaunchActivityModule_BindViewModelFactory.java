/*
 * Supplies LaunchViewModel typed as a plain ViewModel, so view-model lookups keyed on ViewModel
 * can reach it. get() asks the provider for the view model each time and routes it through
 * bindViewModel, which shows it to the module, throws on null and then returns the very object it
 * was given.
 */
package de.lanrovo.app.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.splash.LaunchViewModel;

import javax.inject.Provider;

public final class LaunchActivityModule_BindViewModelFactory implements Factory<ViewModel> {
  private final LaunchActivityModule module;

  private final Provider<LaunchViewModel> viewModelProvider;

  public LaunchActivityModule_BindViewModelFactory(LaunchActivityModule module,
      Provider<LaunchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static LaunchActivityModule_BindViewModelFactory create(LaunchActivityModule module,
      Provider<LaunchViewModel> viewModelProvider) {
    return new LaunchActivityModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(LaunchActivityModule instance,
      LaunchViewModel viewModel) {
    // Whatever the module returns is discarded; only the incoming view model is passed on.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
