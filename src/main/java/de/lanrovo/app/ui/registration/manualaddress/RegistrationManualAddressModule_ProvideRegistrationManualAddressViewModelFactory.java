/*
 * Provides a ViewModel, besides the one from ProvideManualAddressViewModelFactory, that depends
 * only on a JurisdictionGetterUseCase and is built by the module's
 * provideRegistrationManualAddressViewModel. get pulls the use case on every call, and the static
 * method null-checks what the module returns.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;

import javax.inject.Provider;

public final class RegistrationManualAddressModule_ProvideRegistrationManualAddressViewModelFactory implements Factory<ViewModel> {
  private final RegistrationManualAddressModule module;

  /**
   * ProvideManualAddressViewModelFactory also takes a JurisdictionGetterUseCase. Whether both
   * factories receive one shared instance depends on how its provider is scoped.
   */
  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public RegistrationManualAddressModule_ProvideRegistrationManualAddressViewModelFactory(
      RegistrationManualAddressModule module,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.module = module;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideRegistrationManualAddressViewModel(module, jurisdictionGetterUseCaseProvider.get());
  }

  public static RegistrationManualAddressModule_ProvideRegistrationManualAddressViewModelFactory create(
      RegistrationManualAddressModule module,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationManualAddressModule_ProvideRegistrationManualAddressViewModelFactory(module, jurisdictionGetterUseCaseProvider);
  }

  public static ViewModel provideRegistrationManualAddressViewModel(
      RegistrationManualAddressModule module,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationManualAddressViewModel(jurisdictionGetterUseCase));
  }
}
