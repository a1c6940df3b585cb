/*
 * Assembles GetPayoutHistoryUseCase from the two history use cases in this package, each obtained
 * from its own provider when get() runs. The factory holds only those two providers, and the
 * dividends and distribution use cases feeding it are themselves built by their own factories from
 * an InstrumentRepository.
 */
package de.lanrovo.domain.interactor.payouthistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPayoutHistoryUseCase_Factory implements Factory<GetPayoutHistoryUseCase> {
  private final Provider<GetDividendsHistoryUseCase> getDividendsHistoryUseCaseProvider;

  private final Provider<GetDistributionHistoryUseCase> getDistributionHistoryUseCaseProvider;

  public GetPayoutHistoryUseCase_Factory(
      Provider<GetDividendsHistoryUseCase> getDividendsHistoryUseCaseProvider,
      Provider<GetDistributionHistoryUseCase> getDistributionHistoryUseCaseProvider) {
    this.getDividendsHistoryUseCaseProvider = getDividendsHistoryUseCaseProvider;
    this.getDistributionHistoryUseCaseProvider = getDistributionHistoryUseCaseProvider;
  }

  @Override
  public GetPayoutHistoryUseCase get() {
    // Java evaluates arguments left to right, so the dividends provider is asked before the
    // distribution provider, and both results are passed in the order the constructor expects.
    return newInstance(getDividendsHistoryUseCaseProvider.get(), getDistributionHistoryUseCaseProvider.get());
  }

  public static GetPayoutHistoryUseCase_Factory create(
      Provider<GetDividendsHistoryUseCase> getDividendsHistoryUseCaseProvider,
      Provider<GetDistributionHistoryUseCase> getDistributionHistoryUseCaseProvider) {
    return new GetPayoutHistoryUseCase_Factory(getDividendsHistoryUseCaseProvider, getDistributionHistoryUseCaseProvider);
  }

  /**
   * This is a direct construction path for callers that already hold both use cases; the parameter
   * order is dividends first, then distribution.
   */
  public static GetPayoutHistoryUseCase newInstance(
      GetDividendsHistoryUseCase getDividendsHistoryUseCase,
      GetDistributionHistoryUseCase getDistributionHistoryUseCase) {
    return new GetPayoutHistoryUseCase(getDividendsHistoryUseCase, getDistributionHistoryUseCase);
  }
}
