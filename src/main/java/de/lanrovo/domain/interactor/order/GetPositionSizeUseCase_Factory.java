/*
 * Builds GetPositionSizeUseCase objects for Dagger; unlike its neighbours in this package, it
 * draws a PortfolioRepository rather than an OrderRepository from its provider on each request.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class GetPositionSizeUseCase_Factory implements Factory<GetPositionSizeUseCase> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  public GetPositionSizeUseCase_Factory(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
  }

  @Override
  public GetPositionSizeUseCase get() {
    // The portfolio repository is resolved at call time, so each use case receives whatever
    // instance the provider gives for that request.
    return newInstance(portfolioRepositoryProvider.get());
  }

  public static GetPositionSizeUseCase_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    return new GetPositionSizeUseCase_Factory(portfolioRepositoryProvider);
  }

  public static GetPositionSizeUseCase newInstance(PortfolioRepository portfolioRepository) {
    return new GetPositionSizeUseCase(portfolioRepository);
  }
}
