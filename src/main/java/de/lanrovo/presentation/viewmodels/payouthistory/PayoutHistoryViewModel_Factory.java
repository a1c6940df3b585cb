/*
 * Builds PayoutHistoryViewModel from four inputs: an instrument id string, the payout history use
 * case, the mapper and an InstrumentType. get() reads all four providers at call time and passes
 * them through newInstance to the view model constructor. The instrument id and type are therefore
 * whatever the providers hold at that moment, not what they held when the factory was made.
 */
package de.lanrovo.presentation.viewmodels.payouthistory;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.payouthistory.GetPayoutHistoryUseCase;
import de.lanrovo.domain.model.instrument.InstrumentType;

import javax.inject.Provider;

public final class PayoutHistoryViewModel_Factory implements Factory<PayoutHistoryViewModel> {
  /**
   * The id is a bare String, so the compiler cannot catch it being swapped with another String
   * argument. Keep it first in the constructor, in create and in newInstance.
   */
  private final Provider<String> instrumentIdProvider;

  private final Provider<GetPayoutHistoryUseCase> getPayoutHistoryUseCaseProvider;

  private final Provider<PayoutHistoryViewModelMapper> payoutHistoryViewModelMapperProvider;

  private final Provider<InstrumentType> instrumentTypeProvider;

  public PayoutHistoryViewModel_Factory(Provider<String> instrumentIdProvider,
      Provider<GetPayoutHistoryUseCase> getPayoutHistoryUseCaseProvider,
      Provider<PayoutHistoryViewModelMapper> payoutHistoryViewModelMapperProvider,
      Provider<InstrumentType> instrumentTypeProvider) {
    this.instrumentIdProvider = instrumentIdProvider;
    this.getPayoutHistoryUseCaseProvider = getPayoutHistoryUseCaseProvider;
    this.payoutHistoryViewModelMapperProvider = payoutHistoryViewModelMapperProvider;
    this.instrumentTypeProvider = instrumentTypeProvider;
  }

  @Override
  public PayoutHistoryViewModel get() {
    // Each call produces an independent view model. Two calls for the same instrument give two
    // separate instances, each holding whatever objects the providers returned.
    return newInstance(instrumentIdProvider.get(), getPayoutHistoryUseCaseProvider.get(), payoutHistoryViewModelMapperProvider.get(), instrumentTypeProvider.get());
  }

  public static PayoutHistoryViewModel_Factory create(Provider<String> instrumentIdProvider,
      Provider<GetPayoutHistoryUseCase> getPayoutHistoryUseCaseProvider,
      Provider<PayoutHistoryViewModelMapper> payoutHistoryViewModelMapperProvider,
      Provider<InstrumentType> instrumentTypeProvider) {
    return new PayoutHistoryViewModel_Factory(instrumentIdProvider, getPayoutHistoryUseCaseProvider, payoutHistoryViewModelMapperProvider, instrumentTypeProvider);
  }

  /**
   * Argument order mirrors the view model constructor: id, use case, mapper, type.
   */
  public static PayoutHistoryViewModel newInstance(String instrumentId,
      GetPayoutHistoryUseCase getPayoutHistoryUseCase,
      PayoutHistoryViewModelMapper payoutHistoryViewModelMapper,
      InstrumentType instrumentType) {
    return new PayoutHistoryViewModel(instrumentId, getPayoutHistoryUseCase, payoutHistoryViewModelMapper, instrumentType);
  }
}
