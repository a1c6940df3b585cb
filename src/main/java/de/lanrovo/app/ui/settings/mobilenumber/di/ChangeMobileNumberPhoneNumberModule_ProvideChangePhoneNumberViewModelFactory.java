/*
 * Exposes ChangePhoneNumberViewModel to Dagger as a plain ViewModel within the
 * ChangeMobileNumberPhoneNumberModule bindings. get() obtains the view model from the stored
 * Provider and hands it to the module's provideChangePhoneNumberViewModel method. After a null
 * check it returns the argument itself, not the module's result.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.phonenumber.ChangePhoneNumberViewModel;

import javax.inject.Provider;

public final class ChangeMobileNumberPhoneNumberModule_ProvideChangePhoneNumberViewModelFactory implements Factory<ViewModel> {
  private final ChangeMobileNumberPhoneNumberModule module;

  private final Provider<ChangePhoneNumberViewModel> viewModelProvider;

  public ChangeMobileNumberPhoneNumberModule_ProvideChangePhoneNumberViewModelFactory(
      ChangeMobileNumberPhoneNumberModule module,
      Provider<ChangePhoneNumberViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideChangePhoneNumberViewModel(module, viewModelProvider.get());
  }

  /**
   * This is the static creation path. It keeps the module and the provider so that each get()
   * resolves the view model only when called.
   */
  public static ChangeMobileNumberPhoneNumberModule_ProvideChangePhoneNumberViewModelFactory create(
      ChangeMobileNumberPhoneNumberModule module,
      Provider<ChangePhoneNumberViewModel> viewModelProvider) {
    return new ChangeMobileNumberPhoneNumberModule_ProvideChangePhoneNumberViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideChangePhoneNumberViewModel(
      ChangeMobileNumberPhoneNumberModule instance, ChangePhoneNumberViewModel viewModel) {
    instance.provideChangePhoneNumberViewModel(viewModel);
    // A null view model fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
