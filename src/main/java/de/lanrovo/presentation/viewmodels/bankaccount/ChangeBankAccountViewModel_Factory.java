/*
 * Dagger factory that assembles ChangeBankAccountViewModel from five dependencies: a
 * reference-account change repository, an assets repository, error tracking, an IBAN validation
 * strategy and a jurisdiction getter. The dependencies are stored as Providers and resolved only
 * inside get(). get() passes them to newInstance in constructor order, so each get() yields a new
 * view model. create() wraps the providers, and newInstance builds the view model from instances a
 * caller already holds.
 */
package de.lanrovo.presentation.viewmodels.bankaccount;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.AssetsRepository;
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository;

import javax.inject.Provider;

public final class ChangeBankAccountViewModel_Factory implements Factory<ChangeBankAccountViewModel> {
  private final Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * This factory only sees the IbanValidationStrategy interface, so the concrete rule comes from
   * whatever binding supplies it.
   */
  private final Provider<IbanValidationStrategy> validationStrategyProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public ChangeBankAccountViewModel_Factory(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<IbanValidationStrategy> validationStrategyProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // Only stores the providers; no repository or use case is created at this point.
    this.referenceAccountChangeRepositoryProvider = referenceAccountChangeRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.validationStrategyProvider = validationStrategyProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public ChangeBankAccountViewModel get() {
    // Every call queries all five providers. Whether the view model shares repository instances
    // with other screens depends on how those providers are scoped.
    return newInstance(referenceAccountChangeRepositoryProvider.get(), assetsRepositoryProvider.get(), trackErrorEventUseCaseProvider.get(), validationStrategyProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static ChangeBankAccountViewModel_Factory create(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<IbanValidationStrategy> validationStrategyProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new ChangeBankAccountViewModel_Factory(referenceAccountChangeRepositoryProvider, assetsRepositoryProvider, trackErrorEventUseCaseProvider, validationStrategyProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Parameter order mirrors the ChangeBankAccountViewModel constructor. Unlike the registration
   * variant, this one takes no TrackEventUseCase.
   */
  public static ChangeBankAccountViewModel newInstance(
      ReferenceAccountChangeRepository referenceAccountChangeRepository,
      AssetsRepository assetsRepository, TrackErrorEventUseCase trackErrorEventUseCase,
      IbanValidationStrategy validationStrategy,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new ChangeBankAccountViewModel(referenceAccountChangeRepository, assetsRepository, trackErrorEventUseCase, validationStrategy, jurisdictionGetterUseCase);
  }
}
