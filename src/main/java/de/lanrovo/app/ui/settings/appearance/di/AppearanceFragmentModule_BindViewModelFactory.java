/*
 * Exposes AppearanceViewModel as a generic ViewModel binding. Each get() takes a view model from
 * the provider, calls AppearanceFragmentModule.bindViewModel with it, and returns that same
 * instance after a null check. create() only stores the module and the provider.
 */
package de.lanrovo.app.ui.settings.appearance.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModel;

import javax.inject.Provider;

public final class AppearanceFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final AppearanceFragmentModule module;

  private final Provider<AppearanceViewModel> appearanceViewModelProvider;

  public AppearanceFragmentModule_BindViewModelFactory(AppearanceFragmentModule module,
      Provider<AppearanceViewModel> appearanceViewModelProvider) {
    this.module = module;
    this.appearanceViewModelProvider = appearanceViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, appearanceViewModelProvider.get());
  }

  public static AppearanceFragmentModule_BindViewModelFactory create(
      AppearanceFragmentModule module,
      Provider<AppearanceViewModel> appearanceViewModelProvider) {
    return new AppearanceFragmentModule_BindViewModelFactory(module, appearanceViewModelProvider);
  }

  public static ViewModel bindViewModel(AppearanceFragmentModule instance,
      AppearanceViewModel appearanceViewModel) {
    // The module call's result is ignored, so the returned ViewModel is always the argument
    // itself, and a null argument is rejected by the check that follows.
    instance.bindViewModel(appearanceViewModel);
    return Preconditions.checkNotNullFromProvides(appearanceViewModel);
  }
}
