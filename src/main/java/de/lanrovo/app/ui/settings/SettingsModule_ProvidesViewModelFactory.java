/*
 * Supplies the SettingsViewModel as a plain ViewModel binding. get() takes a view model from the
 * provider, passes it to SettingsModule.providesViewModel, and returns that same object.
 */
package de.lanrovo.app.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.SettingsViewModel;

import javax.inject.Provider;

public final class SettingsModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final SettingsModule module;

  private final Provider<SettingsViewModel> viewModelProvider;

  public SettingsModule_ProvidesViewModelFactory(SettingsModule module,
      Provider<SettingsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return providesViewModel(module, viewModelProvider.get());
  }

  public static SettingsModule_ProvidesViewModelFactory create(SettingsModule module,
      Provider<SettingsViewModel> viewModelProvider) {
    return new SettingsModule_ProvidesViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel providesViewModel(SettingsModule instance, SettingsViewModel viewModel) {
    // The module method's return value is discarded. The result is always the view model passed
    // in, and a null one fails the check that follows with an exception.
    instance.providesViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
