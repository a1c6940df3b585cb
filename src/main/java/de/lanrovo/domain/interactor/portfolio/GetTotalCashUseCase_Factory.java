/*
 * Creates GetTotalCashUseCase objects via Dagger's Factory interface: get() resolves a
 * PortfolioRepository from the stored Provider and passes it to newInstance, which calls the
 * constructor.
 */
package de.lanrovo.domain.interactor.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class GetTotalCashUseCase_Factory implements Factory<GetTotalCashUseCase> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  public GetTotalCashUseCase_Factory(Provider<PortfolioRepository> portfolioRepositoryProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
  }

  @Override
  public GetTotalCashUseCase get() {
    return newInstance(portfolioRepositoryProvider.get());
  }

  public static GetTotalCashUseCase_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    // This only wraps the Provider, so a null Provider does not fail here but on the first get()
    // call.
    return new GetTotalCashUseCase_Factory(portfolioRepositoryProvider);
  }

  public static GetTotalCashUseCase newInstance(PortfolioRepository portfolioRepository) {
    return new GetTotalCashUseCase(portfolioRepository);
  }
}
