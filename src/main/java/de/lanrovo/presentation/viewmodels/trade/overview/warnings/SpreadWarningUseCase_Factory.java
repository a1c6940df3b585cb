/*
 * Supplies SpreadWarningUseCase instances to Dagger from a TradeManager provider and a
 * SpreadPercentageUseCase provider. Each get() resolves both providers and constructs a fresh use
 * case. create turns providers into a factory, and newInstance constructs the use case directly
 * from ready dependencies. The factory holds only the two providers and no built instance.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.SpreadPercentageUseCase;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

public final class SpreadWarningUseCase_Factory implements Factory<SpreadWarningUseCase> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<SpreadPercentageUseCase> spreadPercentageUseCaseProvider;

  public SpreadWarningUseCase_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<SpreadPercentageUseCase> spreadPercentageUseCaseProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.spreadPercentageUseCaseProvider = spreadPercentageUseCaseProvider;
  }

  @Override
  public SpreadWarningUseCase get() {
    // Trade manager first, spread percentage use case second, matching the constructor's parameter
    // order. Both are fetched anew on every call.
    return newInstance(tradeManagerProvider.get(), spreadPercentageUseCaseProvider.get());
  }

  public static SpreadWarningUseCase_Factory create(Provider<TradeManager> tradeManagerProvider,
      Provider<SpreadPercentageUseCase> spreadPercentageUseCaseProvider) {
    // Same parameters in the same order as the constructor; only the providers are stored here.
    return new SpreadWarningUseCase_Factory(tradeManagerProvider, spreadPercentageUseCaseProvider);
  }

  public static SpreadWarningUseCase newInstance(TradeManager tradeManager,
      SpreadPercentageUseCase spreadPercentageUseCase) {
    return new SpreadWarningUseCase(tradeManager, spreadPercentageUseCase);
  }
}
