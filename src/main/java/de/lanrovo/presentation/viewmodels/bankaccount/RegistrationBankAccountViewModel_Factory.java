/*
 * Dagger factory for RegistrationBankAccountViewModel, built from six dependencies: a registration
 * repository, an assets repository, event tracking, error tracking, an IBAN validation strategy
 * and a jurisdiction getter. Each is kept as a Provider and resolved only inside get(). get()
 * passes them to newInstance in constructor order, so every get() creates a new view model. The
 * factory shares the assets repository, error tracking, validation strategy and jurisdiction types
 * with the change-bank-account factory. It also adds plain event tracking and uses the
 * registration repository in place of the reference-account change repository.
 */
package de.lanrovo.presentation.viewmodels.bankaccount;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.AssetsRepository;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class RegistrationBankAccountViewModel_Factory implements Factory<RegistrationBankAccountViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * The same IbanValidationStrategy binding feeds this view model and ChangeBankAccountViewModel,
   * so changing that binding changes IBAN checks on both screens.
   */
  private final Provider<IbanValidationStrategy> validationStrategyProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public RegistrationBankAccountViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<IbanValidationStrategy> validationStrategyProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // The constructor only assigns the providers; it resolves nothing and has no side effects.
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.validationStrategyProvider = validationStrategyProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public RegistrationBankAccountViewModel get() {
    // Each call resolves all six providers in constructor order. Scoped providers return shared
    // instances, while unscoped ones return new instances per view model.
    return newInstance(registrationRepositoryProvider.get(), assetsRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), validationStrategyProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory; it keeps no state between
   * calls.
   */
  public static RegistrationBankAccountViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<IbanValidationStrategy> validationStrategyProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new RegistrationBankAccountViewModel_Factory(registrationRepositoryProvider, assetsRepositoryProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider, validationStrategyProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved instances. Its parameter order must match the
   * RegistrationBankAccountViewModel constructor, with TrackEventUseCase placed before
   * TrackErrorEventUseCase.
   */
  public static RegistrationBankAccountViewModel newInstance(
      RegistrationRepository registrationRepository, AssetsRepository assetsRepository,
      TrackEventUseCase trackEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase,
      IbanValidationStrategy validationStrategy,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new RegistrationBankAccountViewModel(registrationRepository, assetsRepository, trackEventUseCase, trackErrorEventUseCase, validationStrategy, jurisdictionGetterUseCase);
  }
}
