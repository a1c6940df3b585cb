/*
 * Supplies the registration phone-number view model as a plain ViewModel. Its get takes a
 * RegistrationPhoneNumberViewModel from the injected provider, passes it through the module's
 * method, checks it for null and returns it. The static create and provide methods let callers
 * build the factory or run the provision step without an instance.
 */
package de.lanrovo.app.ui.registration.phonenumber;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.phonenumber.RegistrationPhoneNumberViewModel;

import javax.inject.Provider;

public final class RegistrationPhoneNumberModule_ProvideRegistrationPhoneNumberViewModelFactory implements Factory<ViewModel> {
  private final RegistrationPhoneNumberModule module;

  private final Provider<RegistrationPhoneNumberViewModel> viewModelProvider;

  public RegistrationPhoneNumberModule_ProvideRegistrationPhoneNumberViewModelFactory(
      RegistrationPhoneNumberModule module,
      Provider<RegistrationPhoneNumberViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked again on every get, so any reuse of instances depends on the provider,
    // not on this factory.
    return provideRegistrationPhoneNumberViewModel(module, viewModelProvider.get());
  }

  public static RegistrationPhoneNumberModule_ProvideRegistrationPhoneNumberViewModelFactory create(
      RegistrationPhoneNumberModule module,
      Provider<RegistrationPhoneNumberViewModel> viewModelProvider) {
    return new RegistrationPhoneNumberModule_ProvideRegistrationPhoneNumberViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideRegistrationPhoneNumberViewModel(RegistrationPhoneNumberModule instance,
      RegistrationPhoneNumberViewModel viewModel) {
    // The module method is called only for its effect. Its return value is dropped, and the
    // argument itself is what gets returned.
    instance.provideRegistrationPhoneNumberViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
