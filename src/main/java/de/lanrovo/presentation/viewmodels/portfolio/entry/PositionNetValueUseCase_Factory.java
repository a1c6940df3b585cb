/*
 * Produces PositionNetValueUseCase instances from three injected providers: a feature-flag source,
 * the portfolio repository and CompactPositionNetValueUseCase. get() resolves all three on each
 * call and hands them to newInstance, which calls the constructor in that order. create() wraps
 * providers, while newInstance() takes ready instances.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;
import de.lanrovo.presentation.viewmodels.portfolio.CompactPositionNetValueUseCase;

import javax.inject.Provider;

public final class PositionNetValueUseCase_Factory implements Factory<PositionNetValueUseCase> {
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  /**
   * The compact variant comes from the parent portfolio package, one level above this class.
   */
  private final Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider;

  public PositionNetValueUseCase_Factory(Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider) {
    this.featureFlagProvider = featureFlagProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.compactPositionNetValueUseCaseProvider = compactPositionNetValueUseCaseProvider;
  }

  @Override
  public PositionNetValueUseCase get() {
    // Each call resolves all three providers and constructs a new use case; nothing is cached in
    // the factory.
    return newInstance(featureFlagProvider.get(), portfolioRepositoryProvider.get(), compactPositionNetValueUseCaseProvider.get());
  }

  public static PositionNetValueUseCase_Factory create(
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider) {
    return new PositionNetValueUseCase_Factory(featureFlagProvider, portfolioRepositoryProvider, compactPositionNetValueUseCaseProvider);
  }

  /**
   * Builds the use case from ready instances, skipping the providers entirely; get() ends up here.
   */
  public static PositionNetValueUseCase newInstance(FeatureFlagProvider featureFlagProvider,
      PortfolioRepository portfolioRepository,
      CompactPositionNetValueUseCase compactPositionNetValueUseCase) {
    return new PositionNetValueUseCase(featureFlagProvider, portfolioRepository, compactPositionNetValueUseCase);
  }
}
