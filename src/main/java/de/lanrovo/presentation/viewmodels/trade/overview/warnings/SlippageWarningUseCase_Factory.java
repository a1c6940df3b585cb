/*
 * Supplies SlippageWarningUseCase instances to Dagger from a TradeManager provider and a
 * TickSizeUseCase provider. get() resolves both providers and builds a new use case on every call.
 * create builds the factory from providers, and newInstance builds the use case from values the
 * caller already has.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.TickSizeUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class SlippageWarningUseCase_Factory implements Factory<SlippageWarningUseCase> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TickSizeUseCase> tickSizeUseCaseProvider;

  public SlippageWarningUseCase_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TickSizeUseCase> tickSizeUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.tickSizeUseCaseProvider = tickSizeUseCaseProvider;
  }

  @Override
  public SlippageWarningUseCase get() {
    // The trade manager comes before the tick-size use case, matching the constructor's parameter
    // order. Both providers are queried again on each call.
    return newInstance(tradeManagerProvider.get(), tickSizeUseCaseProvider.get());
  }

  public static SlippageWarningUseCase_Factory create(Provider<TradeManager> tradeManagerProvider,
      Provider<TickSizeUseCase> tickSizeUseCaseProvider) {
    // Static counterpart of the constructor; the providers are stored and not resolved until get()
    // runs.
    return new SlippageWarningUseCase_Factory(tradeManagerProvider, tickSizeUseCaseProvider);
  }

  public static SlippageWarningUseCase newInstance(TradeManager tradeManager,
      TickSizeUseCase tickSizeUseCase) {
    return new SlippageWarningUseCase(tradeManager, tickSizeUseCase);
  }
}
