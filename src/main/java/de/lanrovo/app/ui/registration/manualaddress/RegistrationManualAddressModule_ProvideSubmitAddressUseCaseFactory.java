/*
 * Obtains a SubmitAddressUseCase from the module's provideSubmitAddressUseCase, giving it a
 * SendAddressUseCase. SubmitAddressUseCase is one of the inputs of
 * ProvideManualAddressViewModelFactory, so this factory can supply that view model's submission
 * dependency.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.interactor.registration.address.SendAddressUseCase;
import de.lanrovo.presentation.viewmodels.manualaddress.SubmitAddressUseCase;

import javax.inject.Provider;

public final class RegistrationManualAddressModule_ProvideSubmitAddressUseCaseFactory implements Factory<SubmitAddressUseCase> {
  private final RegistrationManualAddressModule module;

  private final Provider<SendAddressUseCase> sendAddressUseCaseProvider;

  public RegistrationManualAddressModule_ProvideSubmitAddressUseCaseFactory(
      RegistrationManualAddressModule module,
      Provider<SendAddressUseCase> sendAddressUseCaseProvider) {
    this.module = module;
    this.sendAddressUseCaseProvider = sendAddressUseCaseProvider;
  }

  @Override
  public SubmitAddressUseCase get() {
    // A new SendAddressUseCase is requested from the provider on every get; no result is kept
    // between calls.
    return provideSubmitAddressUseCase(module, sendAddressUseCaseProvider.get());
  }

  public static RegistrationManualAddressModule_ProvideSubmitAddressUseCaseFactory create(
      RegistrationManualAddressModule module,
      Provider<SendAddressUseCase> sendAddressUseCaseProvider) {
    return new RegistrationManualAddressModule_ProvideSubmitAddressUseCaseFactory(module, sendAddressUseCaseProvider);
  }

  public static SubmitAddressUseCase provideSubmitAddressUseCase(
      RegistrationManualAddressModule module, SendAddressUseCase sendAddressUseCase) {
    // A null from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSubmitAddressUseCase(sendAddressUseCase));
  }
}
