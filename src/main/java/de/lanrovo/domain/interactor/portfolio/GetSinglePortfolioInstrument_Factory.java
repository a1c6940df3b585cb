/*
 * Builds GetSinglePortfolioInstrument objects via Dagger's Factory interface from a stored
 * Provider of PortfolioRepository. Each get() call resolves the repository and forwards it to
 * newInstance, which calls the constructor.
 */
package de.lanrovo.domain.interactor.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class GetSinglePortfolioInstrument_Factory implements Factory<GetSinglePortfolioInstrument> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  public GetSinglePortfolioInstrument_Factory(Provider<PortfolioRepository> portfolioRepositoryProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
  }

  @Override
  public GetSinglePortfolioInstrument get() {
    // The Provider is queried on every call, so each returned object receives whatever repository
    // the Provider yields at that moment.
    return newInstance(portfolioRepositoryProvider.get());
  }

  public static GetSinglePortfolioInstrument_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    return new GetSinglePortfolioInstrument_Factory(portfolioRepositoryProvider);
  }

  public static GetSinglePortfolioInstrument newInstance(PortfolioRepository portfolioRepository) {
    return new GetSinglePortfolioInstrument(portfolioRepository);
  }
}
