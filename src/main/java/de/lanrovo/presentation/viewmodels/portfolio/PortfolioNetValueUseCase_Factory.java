/*
 * Supplies PortfolioNetValueUseCase instances from five providers: feature flags, the portfolio
 * repository, CompactPositionNetValueUseCase, GetTotalCashUseCase and a SchedulerProvider. The
 * providers are fixed at construction. get() resolves all five on every call and forwards them to
 * newInstance in one fixed order. That order matches create(), the constructor and the use case
 * constructor.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class PortfolioNetValueUseCase_Factory implements Factory<PortfolioNetValueUseCase> {
  /**
   * Unlike the other fields, this one has no "Provider" suffix on top of its type's own name. It
   * still holds a Provider of FeatureFlagProvider, not the flags object itself.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  /**
   * This dependency is supplied by a provider, which may come from
   * CompactPositionNetValueUseCase_Factory in this package.
   */
  private final Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider;

  private final Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PortfolioNetValueUseCase_Factory(Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.featureFlagProvider = featureFlagProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.compactPositionNetValueUseCaseProvider = compactPositionNetValueUseCaseProvider;
    this.getTotalCashUseCaseProvider = getTotalCashUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PortfolioNetValueUseCase get() {
    // Resolution order is flags, repository, compact net value, total cash, schedulers. Each
    // resolves to a distinct type, so a reordering would be caught at compile time.
    return newInstance(featureFlagProvider.get(), portfolioRepositoryProvider.get(), compactPositionNetValueUseCaseProvider.get(), getTotalCashUseCaseProvider.get(), schedulerProvider.get());
  }

  public static PortfolioNetValueUseCase_Factory create(
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider,
      Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PortfolioNetValueUseCase_Factory(featureFlagProvider, portfolioRepositoryProvider, compactPositionNetValueUseCaseProvider, getTotalCashUseCaseProvider, schedulerProvider);
  }

  /**
   * This method builds the use case straight from resolved dependencies, for example in tests.
   * Note that featureFlagProvider here is the flags object, not a javax Provider.
   */
  public static PortfolioNetValueUseCase newInstance(FeatureFlagProvider featureFlagProvider,
      PortfolioRepository portfolioRepository,
      CompactPositionNetValueUseCase compactPositionNetValueUseCase,
      GetTotalCashUseCase getTotalCashUseCase, SchedulerProvider schedulerProvider) {
    return new PortfolioNetValueUseCase(featureFlagProvider, portfolioRepository, compactPositionNetValueUseCase, getTotalCashUseCase, schedulerProvider);
  }
}
