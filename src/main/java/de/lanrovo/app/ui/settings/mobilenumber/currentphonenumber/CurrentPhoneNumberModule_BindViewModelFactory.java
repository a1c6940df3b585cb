/*
 * Supplies CurrentPhoneNumberViewModel to Dagger as a plain ViewModel. get() draws an instance
 * from the held Provider and passes it through CurrentPhoneNumberModule.bindViewModel. After a
 * null check it returns that same object.
 */
package de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.currentphonenumber.CurrentPhoneNumberViewModel;

import javax.inject.Provider;

public final class CurrentPhoneNumberModule_BindViewModelFactory implements Factory<ViewModel> {
  private final CurrentPhoneNumberModule module;

  private final Provider<CurrentPhoneNumberViewModel> viewModelProvider;

  public CurrentPhoneNumberModule_BindViewModelFactory(CurrentPhoneNumberModule module,
      Provider<CurrentPhoneNumberViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks the provider again, so whether instances are shared depends on that
    // provider's scope.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static CurrentPhoneNumberModule_BindViewModelFactory create(
      CurrentPhoneNumberModule module,
      Provider<CurrentPhoneNumberViewModel> viewModelProvider) {
    return new CurrentPhoneNumberModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(CurrentPhoneNumberModule instance,
      CurrentPhoneNumberViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // This runs after the module call. A null view model throws NullPointerException here instead
    // of being returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
