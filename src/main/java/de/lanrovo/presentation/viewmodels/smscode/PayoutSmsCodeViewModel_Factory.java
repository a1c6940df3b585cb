/*
 * Builds PayoutSmsCodeViewModel objects for Dagger from a payout repository provider and two
 * tracking providers. get resolves the three providers and passes the values to newInstance, which
 * calls the view-model constructor. create only wraps the constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.profile.PayoutRepository;

import javax.inject.Provider;

public final class PayoutSmsCodeViewModel_Factory implements Factory<PayoutSmsCodeViewModel> {
  /**
   * Queried on every get, so which repository instance is used depends on this provider's scope.
   */
  private final Provider<PayoutRepository> payoutRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Stores the providers without resolving them or checking them for null.
   */
  public PayoutSmsCodeViewModel_Factory(Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.payoutRepositoryProvider = payoutRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Each call constructs a new view model with freshly requested dependencies.
   */
  @Override
  public PayoutSmsCodeViewModel get() {
    return newInstance(payoutRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static PayoutSmsCodeViewModel_Factory create(
      Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new PayoutSmsCodeViewModel_Factory(payoutRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Usable without any providers when the caller already has the repository and both trackers.
   */
  public static PayoutSmsCodeViewModel newInstance(PayoutRepository payoutRepository,
      TrackClickEventUseCase trackClickEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase) {
    return new PayoutSmsCodeViewModel(payoutRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
