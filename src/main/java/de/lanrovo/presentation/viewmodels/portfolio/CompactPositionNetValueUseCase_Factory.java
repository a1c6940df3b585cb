/*
 * Supplies CompactPositionNetValueUseCase instances by resolving a SubscribeTickerUseCase provider
 * and a GetInstrumentExchangeIdUseCase provider. The same use case type is itself injected into
 * the portfolio net-value and positions factories in this package. Those factories receive it
 * through a provider that ultimately calls this get().
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase;
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase;

import javax.inject.Provider;

public final class CompactPositionNetValueUseCase_Factory implements Factory<CompactPositionNetValueUseCase> {
  private final Provider<SubscribeTickerUseCase> tickerUseCaseProvider;

  private final Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider;

  public CompactPositionNetValueUseCase_Factory(Provider<SubscribeTickerUseCase> tickerUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider) {
    this.tickerUseCaseProvider = tickerUseCaseProvider;
    this.exchangeIdUseCaseProvider = exchangeIdUseCaseProvider;
  }

  @Override
  public CompactPositionNetValueUseCase get() {
    // Each call builds a new use case unless the binding around this factory is scoped. A ticker
    // use case is passed first and an exchange-id use case second.
    return newInstance(tickerUseCaseProvider.get(), exchangeIdUseCaseProvider.get());
  }

  public static CompactPositionNetValueUseCase_Factory create(
      Provider<SubscribeTickerUseCase> tickerUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> exchangeIdUseCaseProvider) {
    return new CompactPositionNetValueUseCase_Factory(tickerUseCaseProvider, exchangeIdUseCaseProvider);
  }

  public static CompactPositionNetValueUseCase newInstance(SubscribeTickerUseCase tickerUseCase,
      GetInstrumentExchangeIdUseCase exchangeIdUseCase) {
    return new CompactPositionNetValueUseCase(tickerUseCase, exchangeIdUseCase);
  }
}
