/*
 * Assembles the manual address change ViewModel from six dependencies, each held as a Provider:
 * error tracking, flag URL lookup, the address submit use case, jurisdiction lookup, an address
 * validator and account reset. get() resolves each provider once per call and forwards the values,
 * in that order, to the static provideChangeManualAddressViewModel. That method calls
 * ChangeManualAddressModule and rejects a null result. The static create builds the same factory
 * as the constructor.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.presentation.viewmodels.address.ResetAccountUseCase;
import de.lanrovo.presentation.viewmodels.manualaddress.AddressValidator;
import de.lanrovo.presentation.viewmodels.manualaddress.ChangeManualSubmitAddressUseCase;

import javax.inject.Provider;

public final class ChangeManualAddressModule_ProvideChangeManualAddressViewModelFactory implements Factory<ViewModel> {
  private final ChangeManualAddressModule module;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlUseCaseProvider;

  /**
   * This provider supplies the ChangeManualSubmitAddressUseCase that is passed as the third
   * dependency to the module.
   */
  private final Provider<ChangeManualSubmitAddressUseCase> submitAddressUseCaseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<AddressValidator> addressValidatorProvider;

  private final Provider<ResetAccountUseCase> resetAccountUseCaseProvider;

  public ChangeManualAddressModule_ProvideChangeManualAddressViewModelFactory(
      ChangeManualAddressModule module,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlUseCaseProvider,
      Provider<ChangeManualSubmitAddressUseCase> submitAddressUseCaseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider) {
    this.module = module;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getFlagUrlUseCaseProvider = getFlagUrlUseCaseProvider;
    this.submitAddressUseCaseCaseProvider = submitAddressUseCaseCaseProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.resetAccountUseCaseProvider = resetAccountUseCaseProvider;
  }

  /**
   * All six providers are queried on every call, so each ViewModel receives whatever those
   * providers return at that moment. Instances are shared only if those providers share them.
   */
  @Override
  public ViewModel get() {
    return provideChangeManualAddressViewModel(module, trackErrorEventUseCaseProvider.get(), getFlagUrlUseCaseProvider.get(), submitAddressUseCaseCaseProvider.get(), jurisdictionGetterUseCaseProvider.get(), addressValidatorProvider.get(), resetAccountUseCaseProvider.get());
  }

  public static ChangeManualAddressModule_ProvideChangeManualAddressViewModelFactory create(
      ChangeManualAddressModule module,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlUseCaseProvider,
      Provider<ChangeManualSubmitAddressUseCase> submitAddressUseCaseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<AddressValidator> addressValidatorProvider,
      Provider<ResetAccountUseCase> resetAccountUseCaseProvider) {
    return new ChangeManualAddressModule_ProvideChangeManualAddressViewModelFactory(module, trackErrorEventUseCaseProvider, getFlagUrlUseCaseProvider, submitAddressUseCaseCaseProvider, jurisdictionGetterUseCaseProvider, addressValidatorProvider, resetAccountUseCaseProvider);
  }

  /**
   * Can be used without a factory instance: a caller that already holds the module and all six
   * dependencies builds the ViewModel directly through the module.
   */
  public static ViewModel provideChangeManualAddressViewModel(ChangeManualAddressModule instance,
      TrackErrorEventUseCase trackErrorEventUseCase, GetFlagUrl getFlagUrl,
      ChangeManualSubmitAddressUseCase submitAddressUseCaseCase,
      JurisdictionGetterUseCase jurisdictionGetterUseCase, AddressValidator addressValidator,
      ResetAccountUseCase resetAccountUseCase) {
    ViewModel provided = instance.provideChangeManualAddressViewModel(trackErrorEventUseCase, getFlagUrl, submitAddressUseCaseCase, jurisdictionGetterUseCase, addressValidator, resetAccountUseCase);
    // A null from the module method fails here with a NullPointerException, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
