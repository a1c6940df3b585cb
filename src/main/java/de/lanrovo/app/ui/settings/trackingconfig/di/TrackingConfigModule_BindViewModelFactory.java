/*
 * Supplies a TrackingConfigViewModel typed as a plain ViewModel, routed through
 * TrackingConfigModule's bindViewModel method. The constructor and create() just store the module
 * and provider, and each get() takes a view model from the provider, passes it to the module and
 * returns that same instance.
 */
package de.lanrovo.app.ui.settings.trackingconfig.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.trackingconfig.TrackingConfigViewModel;

import javax.inject.Provider;

public final class TrackingConfigModule_BindViewModelFactory implements Factory<ViewModel> {
  private final TrackingConfigModule module;

  private final Provider<TrackingConfigViewModel> viewModelProvider;

  public TrackingConfigModule_BindViewModelFactory(TrackingConfigModule module,
      Provider<TrackingConfigViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static TrackingConfigModule_BindViewModelFactory create(TrackingConfigModule module,
      Provider<TrackingConfigViewModel> viewModelProvider) {
    return new TrackingConfigModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(TrackingConfigModule instance,
      TrackingConfigViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Runs after the module call, so a null view model still reaches the module first and then
    // raises an exception here instead of being returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
