/*
 * Provides a ViewModel binding backed by RegistrationExperienceViewModel. Each get asks the
 * provider for a view model, passes it to the module's bindViewModel, then returns that same view
 * model after a null check, so callers receive the object that was passed in rather than anything
 * from the module call.
 */
package de.lanrovo.app.ui.registration.experience.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.experience.RegistrationExperienceViewModel;

import javax.inject.Provider;

public final class RegistrationExperienceModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationExperienceModule module;

  private final Provider<RegistrationExperienceViewModel> viewModelProvider;

  public RegistrationExperienceModule_BindViewModelFactory(RegistrationExperienceModule module,
      Provider<RegistrationExperienceViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried on every get, so whether instances are shared depends on its scope,
    // not on this factory.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationExperienceModule_BindViewModelFactory create(
      RegistrationExperienceModule module,
      Provider<RegistrationExperienceViewModel> viewModelProvider) {
    return new RegistrationExperienceModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(RegistrationExperienceModule instance,
      RegistrationExperienceViewModel viewModel) {
    instance.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
