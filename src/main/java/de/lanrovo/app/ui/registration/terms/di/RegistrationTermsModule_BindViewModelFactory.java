/*
 * Supplies the terms screen's TermsViewModel typed as a plain ViewModel. Each get asks the held
 * provider for a TermsViewModel, passes it through the module's bindViewModel, null-checks it and
 * returns it.
 */
package de.lanrovo.app.ui.registration.terms.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.terms.TermsViewModel;

import javax.inject.Provider;

public final class RegistrationTermsModule_BindViewModelFactory implements Factory<ViewModel> {
  private final RegistrationTermsModule module;

  private final Provider<TermsViewModel> viewModelProvider;

  public RegistrationTermsModule_BindViewModelFactory(RegistrationTermsModule module,
      Provider<TermsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static RegistrationTermsModule_BindViewModelFactory create(
      RegistrationTermsModule module, Provider<TermsViewModel> viewModelProvider) {
    return new RegistrationTermsModule_BindViewModelFactory(module, viewModelProvider);
  }

  /**
   * The result is the view model that was passed in, not whatever the module method returns. The
   * module is called first, and checkNotNullFromProvides then throws if that view model is null.
   */
  public static ViewModel bindViewModel(RegistrationTermsModule instance,
      TermsViewModel viewModel) {
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
