/*
 * Supplies OtherServicesViewModel to Dagger as a ViewModel. get() takes an instance from the
 * stored Provider and passes it to OtherServicesModule.bindViewModel. It then null-checks that
 * same instance and returns it.
 */
package de.lanrovo.app.ui.settings.otherservices.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.otherservices.OtherServicesViewModel;

import javax.inject.Provider;

public final class OtherServicesModule_BindViewModelFactory implements Factory<ViewModel> {
  private final OtherServicesModule module;

  private final Provider<OtherServicesViewModel> viewModelProvider;

  public OtherServicesModule_BindViewModelFactory(OtherServicesModule module,
      Provider<OtherServicesViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried on every call, and the factory itself caches nothing.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static OtherServicesModule_BindViewModelFactory create(OtherServicesModule module,
      Provider<OtherServicesViewModel> viewModelProvider) {
    return new OtherServicesModule_BindViewModelFactory(module, viewModelProvider);
  }

  /**
   * This static form lets a caller that already holds a view model reuse the same module call and
   * null check without creating a factory instance.
   */
  public static ViewModel bindViewModel(OtherServicesModule instance,
      OtherServicesViewModel viewModel) {
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
