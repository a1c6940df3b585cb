/*
 * Builds TradeBuyOverviewWarningsUseCase for Dagger by combining a slippage warning use case and a
 * spread warning use case, each obtained from its own provider. Its product has the type that the
 * buy overview view model factory takes as its final dependency. Each get() requests both use
 * cases and constructs a new combined use case. create wraps the providers, and newInstance joins
 * two use cases the caller already holds.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeBuyOverviewWarningsUseCase_Factory implements Factory<TradeBuyOverviewWarningsUseCase> {
  private final Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider;

  private final Provider<SpreadWarningUseCase> spreadWarningUseCaseProvider;

  public TradeBuyOverviewWarningsUseCase_Factory(
      Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider,
      Provider<SpreadWarningUseCase> spreadWarningUseCaseProvider) {
    this.slippageWarningUseCaseProvider = slippageWarningUseCaseProvider;
    this.spreadWarningUseCaseProvider = spreadWarningUseCaseProvider;
  }

  @Override
  public TradeBuyOverviewWarningsUseCase get() {
    // Slippage is passed before spread, matching the constructor. Each call asks both providers
    // again, so no use case is kept inside this factory.
    return newInstance(slippageWarningUseCaseProvider.get(), spreadWarningUseCaseProvider.get());
  }

  public static TradeBuyOverviewWarningsUseCase_Factory create(
      Provider<SlippageWarningUseCase> slippageWarningUseCaseProvider,
      Provider<SpreadWarningUseCase> spreadWarningUseCaseProvider) {
    // Static counterpart of the constructor with the same slippage-then-spread parameter order.
    return new TradeBuyOverviewWarningsUseCase_Factory(slippageWarningUseCaseProvider, spreadWarningUseCaseProvider);
  }

  public static TradeBuyOverviewWarningsUseCase newInstance(
      SlippageWarningUseCase slippageWarningUseCase,
      SpreadWarningUseCase spreadWarningUseCase) {
    // Constructed directly from the two given use cases, with no provider lookups.
    return new TradeBuyOverviewWarningsUseCase(slippageWarningUseCase, spreadWarningUseCase);
  }
}
