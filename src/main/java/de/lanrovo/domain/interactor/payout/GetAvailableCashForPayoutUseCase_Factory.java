/*
 * Builds GetAvailableCashForPayoutUseCase objects for Dagger, taking a PayoutRepository from the
 * stored provider on each request and passing it into a new use case.
 */
package de.lanrovo.domain.interactor.payout;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.profile.PayoutRepository;

import javax.inject.Provider;

public final class GetAvailableCashForPayoutUseCase_Factory implements Factory<GetAvailableCashForPayoutUseCase> {
  private final Provider<PayoutRepository> payoutRepositoryProvider;

  public GetAvailableCashForPayoutUseCase_Factory(
      Provider<PayoutRepository> payoutRepositoryProvider) {
    this.payoutRepositoryProvider = payoutRepositoryProvider;
  }

  @Override
  public GetAvailableCashForPayoutUseCase get() {
    // The repository is looked up on every get() and never stored in the factory, so each use case
    // reflects the provider's current result and no state is shared here.
    return newInstance(payoutRepositoryProvider.get());
  }

  public static GetAvailableCashForPayoutUseCase_Factory create(
      Provider<PayoutRepository> payoutRepositoryProvider) {
    return new GetAvailableCashForPayoutUseCase_Factory(payoutRepositoryProvider);
  }

  public static GetAvailableCashForPayoutUseCase newInstance(
      PayoutRepository payoutRepository) {
    return new GetAvailableCashForPayoutUseCase(payoutRepository);
  }
}
