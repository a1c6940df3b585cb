/*
 * Produces HasActivePortfolioUseCase objects via Dagger's Factory interface, holding a Provider of
 * PortfolioRepository that is consulted only inside get().
 */
package de.lanrovo.domain.interactor.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.portfolio.PortfolioRepository;

import javax.inject.Provider;

public final class HasActivePortfolioUseCase_Factory implements Factory<HasActivePortfolioUseCase> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  public HasActivePortfolioUseCase_Factory(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
  }

  @Override
  public HasActivePortfolioUseCase get() {
    // Builds a new use case per call rather than reusing one. newInstance is the one place in this
    // class that calls the constructor, so a change to its parameters touches only newInstance and
    // this line.
    return newInstance(portfolioRepositoryProvider.get());
  }

  public static HasActivePortfolioUseCase_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider) {
    return new HasActivePortfolioUseCase_Factory(portfolioRepositoryProvider);
  }

  public static HasActivePortfolioUseCase newInstance(PortfolioRepository portfolioRepository) {
    return new HasActivePortfolioUseCase(portfolioRepository);
  }
}
