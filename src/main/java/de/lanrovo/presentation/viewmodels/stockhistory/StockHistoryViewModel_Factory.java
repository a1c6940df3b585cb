/*
 * Builds StockHistoryViewModel instances from an instrument id, a stock-history preview use case
 * and a StockHistoryViewModelMapper. get() reads each of the three providers once per call, in
 * constructor order, and forwards the values to newInstance. create and the constructor only keep
 * the providers, so nothing is resolved until get() runs.
 */
package de.lanrovo.presentation.viewmodels.stockhistory;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetStockHistoryPreviewUseCase;

import javax.inject.Provider;

public final class StockHistoryViewModel_Factory implements Factory<StockHistoryViewModel> {
  /**
   * The id arrives through a plain String provider. Each view model receives whatever value that
   * binding yields at the moment get() is called, so a provider whose value changes gives later
   * view models a different instrument id.
   */
  private final Provider<String> instrumentIdProvider;

  private final Provider<GetStockHistoryPreviewUseCase> getStockHistoryPreviewUseCaseProvider;

  private final Provider<StockHistoryViewModelMapper> stockHistoryViewModelMapperProvider;

  public StockHistoryViewModel_Factory(Provider<String> instrumentIdProvider,
      Provider<GetStockHistoryPreviewUseCase> getStockHistoryPreviewUseCaseProvider,
      Provider<StockHistoryViewModelMapper> stockHistoryViewModelMapperProvider) {
    this.instrumentIdProvider = instrumentIdProvider;
    this.getStockHistoryPreviewUseCaseProvider = getStockHistoryPreviewUseCaseProvider;
    this.stockHistoryViewModelMapperProvider = stockHistoryViewModelMapperProvider;
  }

  @Override
  public StockHistoryViewModel get() {
    return newInstance(instrumentIdProvider.get(), getStockHistoryPreviewUseCaseProvider.get(), stockHistoryViewModelMapperProvider.get());
  }

  public static StockHistoryViewModel_Factory create(Provider<String> instrumentIdProvider,
      Provider<GetStockHistoryPreviewUseCase> getStockHistoryPreviewUseCaseProvider,
      Provider<StockHistoryViewModelMapper> stockHistoryViewModelMapperProvider) {
    return new StockHistoryViewModel_Factory(instrumentIdProvider, getStockHistoryPreviewUseCaseProvider, stockHistoryViewModelMapperProvider);
  }

  public static StockHistoryViewModel newInstance(String instrumentId,
      GetStockHistoryPreviewUseCase getStockHistoryPreviewUseCase,
      StockHistoryViewModelMapper stockHistoryViewModelMapper) {
    return new StockHistoryViewModel(instrumentId, getStockHistoryPreviewUseCase, stockHistoryViewModelMapper);
  }
}
