/*
 * Builds ChangeTaxIdViewModel for Dagger from six providers: the tax ID change repository, the
 * click and error tracking use cases, a scheduler provider, the jurisdiction getter and the
 * validation strategy factory. The constructor and create only store the providers, so no
 * dependency is resolved until get runs. get resolves each provider once per call and forwards the
 * values to newInstance. newInstance passes them to the view model constructor in the same order.
 */
package de.lanrovo.presentation.viewmodels.settings.changetaxid;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.repository.user.TaxIdChangeRepository;

import javax.inject.Provider;

public final class ChangeTaxIdViewModel_Factory implements Factory<ChangeTaxIdViewModel> {
  private final Provider<TaxIdChangeRepository> taxIdChangeRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Despite lacking the Provider suffix, this holds a Provider of SchedulerProvider, and get calls
   * get on it to obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<TaxIdValidationStrategyFactory> taxIdValidationStrategyFactoryProvider;

  public ChangeTaxIdViewModel_Factory(
      Provider<TaxIdChangeRepository> taxIdChangeRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<TaxIdValidationStrategyFactory> taxIdValidationStrategyFactoryProvider) {
    this.taxIdChangeRepositoryProvider = taxIdChangeRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.taxIdValidationStrategyFactoryProvider = taxIdValidationStrategyFactoryProvider;
  }

  @Override
  public ChangeTaxIdViewModel get() {
    // Resolves the six providers left to right in constructor parameter order, and every call
    // yields a new view model. If any provider throws, construction stops before the constructor
    // runs and the later providers are never asked.
    return newInstance(
        taxIdChangeRepositoryProvider.get(),
        trackClickEventUseCaseProvider.get(),
        trackErrorEventUseCaseProvider.get(),
        schedulerProvider.get(),
        jurisdictionGetterUseCaseProvider.get(),
        taxIdValidationStrategyFactoryProvider.get());
  }

  /**
   * Static entry point for Dagger wiring; it only wraps the given providers in a new factory and
   * resolves none of them.
   */
  public static ChangeTaxIdViewModel_Factory create(
      Provider<TaxIdChangeRepository> taxIdChangeRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<TaxIdValidationStrategyFactory> taxIdValidationStrategyFactoryProvider) {
    return new ChangeTaxIdViewModel_Factory(
        taxIdChangeRepositoryProvider,
        trackClickEventUseCaseProvider,
        trackErrorEventUseCaseProvider,
        schedulerProvider,
        jurisdictionGetterUseCaseProvider,
        taxIdValidationStrategyFactoryProvider);
  }

  /**
   * Used by get, and callable directly to build the view model from already resolved dependencies
   * without going through any Provider.
   */
  public static ChangeTaxIdViewModel newInstance(TaxIdChangeRepository taxIdChangeRepository,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, SchedulerProvider schedulerProvider,
      JurisdictionGetterUseCase jurisdictionGetterUseCase,
      TaxIdValidationStrategyFactory taxIdValidationStrategyFactory) {
    return new ChangeTaxIdViewModel(taxIdChangeRepository, trackClickEventUseCase,
        trackErrorEventUseCase, schedulerProvider, jurisdictionGetterUseCase,
        taxIdValidationStrategyFactory);
  }
}
