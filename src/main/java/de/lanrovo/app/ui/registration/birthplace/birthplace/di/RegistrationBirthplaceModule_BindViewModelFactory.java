/*
 * Provides the birthplace view model typed as ViewModel. get() fetches a view model from the
 * provider, routes it through the module's bindViewModel, rejects null and returns the same
 * instance.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.birthplace.RegistrationBirthplaceViewModel;

import javax.inject.Provider;

public final class RegistrationBirthplaceModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationBirthplaceModule module;

  private final Provider<RegistrationBirthplaceViewModel> viewModelProvider;

  public RegistrationBirthplaceModule_BindViewModelFactory(RegistrationBirthplaceModule module,
      Provider<RegistrationBirthplaceViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached, so a new provider lookup happens on every call.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationBirthplaceModule_BindViewModelFactory create(
      RegistrationBirthplaceModule module,
      Provider<RegistrationBirthplaceViewModel> viewModelProvider) {
    return new RegistrationBirthplaceModule_BindViewModelFactory(module, viewModelProvider);
  }

  /**
   * Static so the same step can run without a factory object. It needs only the module and an
   * already built view model.
   */
  public static ViewModel bindViewModel(RegistrationBirthplaceModule instance,
      RegistrationBirthplaceViewModel viewModel) {
    // The module call's result is ignored. The method returns its own argument.
    instance.bindViewModel(viewModel);
    // A NullPointerException is thrown if the view model is null, after the module has already
    // seen it.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
