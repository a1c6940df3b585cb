/*
 * Builds TradeReviewViewModel instances from four dependency providers: a trade manager, click
 * tracking, a biometric prompt check and a price formatter. The constructor and create store the
 * providers without reading them. get resolves all four and delegates to newInstance, and
 * newInstance calls the view model's constructor directly for callers that already hold the
 * dependencies.
 */
package de.lanrovo.presentation.viewmodels.trade.review;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase;
import de.lanrovo.presentation.utils.PriceFormatter;
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved only when get runs, once per
 * call.
 */
public final class TradeReviewViewModel_Factory implements Factory<TradeReviewViewModel> {
  private final Provider<TradeManager> tradeManagerProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  public TradeReviewViewModel_Factory(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.tradeManagerProvider = tradeManagerProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.shouldPromptForBiometricsUseCaseProvider = shouldPromptForBiometricsUseCaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public TradeReviewViewModel get() {
    // Providers are read in the constructor's parameter order; each call yields a new view model,
    // even if the providers return shared instances.
    return newInstance(tradeManagerProvider.get(), trackClickEventUseCaseProvider.get(), shouldPromptForBiometricsUseCaseProvider.get(), priceFormatterProvider.get());
  }

  public static TradeReviewViewModel_Factory create(Provider<TradeManager> tradeManagerProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    return new TradeReviewViewModel_Factory(tradeManagerProvider, trackClickEventUseCaseProvider, shouldPromptForBiometricsUseCaseProvider, priceFormatterProvider);
  }

  /**
   * Skips the providers entirely, so it can be used where the four objects are already built.
   */
  public static TradeReviewViewModel newInstance(TradeManager tradeManager,
      TrackClickEventUseCase trackClickEventUseCase,
      ShouldPromptForBiometricsUseCase shouldPromptForBiometricsUseCase,
      PriceFormatter priceFormatter) {
    return new TradeReviewViewModel(tradeManager, trackClickEventUseCase, shouldPromptForBiometricsUseCase, priceFormatter);
  }
}
