/*
 * Supplies PortfolioPositionsUseCase instances by resolving providers for the portfolio
 * repository, CompactPositionNetValueUseCase and feature flags. It then calls newInstance on each
 * get().
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class PortfolioPositionsUseCase_Factory implements Factory<PortfolioPositionsUseCase> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider;

  /**
   * Here the feature-flag provider comes last, whereas PortfolioNetValueUseCase_Factory takes it
   * first. Each factory's order must match its own use case constructor.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public PortfolioPositionsUseCase_Factory(
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.compactPositionNetValueUseCaseProvider = compactPositionNetValueUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public PortfolioPositionsUseCase get() {
    // Each call resolves all three providers and builds a new use case, in the order repository,
    // compact net value, flags.
    return newInstance(portfolioRepositoryProvider.get(), compactPositionNetValueUseCaseProvider.get(), featureFlagProvider.get());
  }

  public static PortfolioPositionsUseCase_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<CompactPositionNetValueUseCase> compactPositionNetValueUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new PortfolioPositionsUseCase_Factory(portfolioRepositoryProvider, compactPositionNetValueUseCaseProvider, featureFlagProvider);
  }

  /**
   * This method builds the use case directly from resolved dependencies, skipping the providers.
   */
  public static PortfolioPositionsUseCase newInstance(PortfolioRepository portfolioRepository,
      CompactPositionNetValueUseCase compactPositionNetValueUseCase,
      FeatureFlagProvider featureFlagProvider) {
    return new PortfolioPositionsUseCase(portfolioRepository, compactPositionNetValueUseCase, featureFlagProvider);
  }
}
