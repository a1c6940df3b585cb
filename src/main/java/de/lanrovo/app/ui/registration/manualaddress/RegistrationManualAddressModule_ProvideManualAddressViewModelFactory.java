/*
 * Produces a ViewModel by passing six dependencies to the module's provideManualAddressViewModel:
 * TrackErrorEventUseCase, GetFlagUrl, SubmitAddressUseCase, JurisdictionGetterUseCase,
 * AddressValidator and ResetAccountUseCase. The constructor only stores the providers, and nothing
 * is fetched until get. get pulls one value from each provider and forwards them to the static
 * method, which rejects a null result from the module.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.presentation.viewmodels.address.ResetAccountUseCase;
import de.lanrovo.presentation.viewmodels.manualaddress.AddressValidator;
import de.lanrovo.presentation.viewmodels.manualaddress.SubmitAddressUseCase;

import javax.inject.Provider;

public final class RegistrationManualAddressModule_ProvideManualAddressViewModelFactory implements Factory<ViewModel> {
  private final RegistrationManualAddressModule module;

  /**
   * The six provider fields match the parameters of provideManualAddressViewModel one to one and
   * in the same order. Adding a dependency means changing the constructor, create, get and the
   * static method together.
   */
  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlUseCaseProvider;

  private final Provider<SubmitAddressUseCase> submitAddressUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<AddressValidator> addressValidatorProvider;

  private final Provider<ResetAccountUseCase> resetAccountUseCaseProvider;

  public RegistrationManualAddressModule_ProvideManualAddressViewModelFactory(
      RegistrationManualAddressModule module,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlUseCaseProvider,
      Provider<SubmitAddressUseCase> submitAddressUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider) {
    this.module = module;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getFlagUrlUseCaseProvider = getFlagUrlUseCaseProvider;
    this.submitAddressUseCaseProvider = submitAddressUseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.resetAccountUseCaseProvider = resetAccountUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Each call fetches from all six providers in declaration order. A provider that throws stops
    // the call before the module is reached.
    return provideManualAddressViewModel(module, trackErrorEventUseCaseProvider.get(), getFlagUrlUseCaseProvider.get(), submitAddressUseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get(), addressValidatorProvider.get(), resetAccountUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same argument order; like the constructor, it
   * stores the providers without calling any of them.
   */
  public static RegistrationManualAddressModule_ProvideManualAddressViewModelFactory create(
      RegistrationManualAddressModule module,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlUseCaseProvider,
      Provider<SubmitAddressUseCase> submitAddressUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider) {
    return new RegistrationManualAddressModule_ProvideManualAddressViewModelFactory(module, trackErrorEventUseCaseProvider, getFlagUrlUseCaseProvider, submitAddressUseCaseProvider, jurisdictionGetterUseCaseProvider, addressValidatorProvider, resetAccountUseCaseProvider);
  }

  public static ViewModel provideManualAddressViewModel(RegistrationManualAddressModule module,
      TrackErrorEventUseCase trackErrorEventUseCase, GetFlagUrl getFlagUrl,
      SubmitAddressUseCase submitAddressUseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase, AddressValidator addressValidator,
      ResetAccountUseCase resetAccountUseCase) {
    // If the module returns null, checkNotNullFromProvides throws instead of letting a null
    // ViewModel reach callers.
    return Preconditions.checkNotNullFromProvides(module.provideManualAddressViewModel(trackErrorEventUseCase, getFlagUrl, submitAddressUseCase, jurisdictionGetterUseCase, addressValidator, resetAccountUseCase));
  }
}
