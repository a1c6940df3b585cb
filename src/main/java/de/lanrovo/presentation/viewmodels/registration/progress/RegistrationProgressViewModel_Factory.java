/*
 * Supplies RegistrationProgressViewModel to Dagger from four providers: click tracking, feature
 * flags, the KYC verification repository and a ProgressState from
 * RegistrationProgressViewModelContract. Unlike the use case and repository inputs, the progress
 * state is a plain provided value, so whichever ProgressState the graph supplies is the one each
 * new view model receives. get resolves the four providers in order and calls newInstance, which
 * runs the constructor.
 */
package de.lanrovo.presentation.viewmodels.registration.progress;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.repository.user.KycVerificationRepository;

import javax.inject.Provider;

public final class RegistrationProgressViewModel_Factory implements Factory<RegistrationProgressViewModel> {
  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  /**
   * Named without the Provider suffix that the other fields carry, but it still holds a Provider,
   * and get calls get on it like the rest.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<KycVerificationRepository> kycVerificationRepositoryProvider;

  private final Provider<RegistrationProgressViewModelContract.ProgressState> progressStateProvider;

  public RegistrationProgressViewModel_Factory(
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<KycVerificationRepository> kycVerificationRepositoryProvider,
      Provider<RegistrationProgressViewModelContract.ProgressState> progressStateProvider) {
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.kycVerificationRepositoryProvider = kycVerificationRepositoryProvider;
    this.progressStateProvider = progressStateProvider;
  }

  @Override
  public RegistrationProgressViewModel get() {
    // Providers are resolved left to right. ProgressState is fetched last, so if an earlier
    // provider fails, it is never asked.
    return newInstance(trackClickEventUseCaseProvider.get(), featureFlagProvider.get(), kycVerificationRepositoryProvider.get(), progressStateProvider.get());
  }

  public static RegistrationProgressViewModel_Factory create(
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<KycVerificationRepository> kycVerificationRepositoryProvider,
      Provider<RegistrationProgressViewModelContract.ProgressState> progressStateProvider) {
    return new RegistrationProgressViewModel_Factory(trackClickEventUseCaseProvider, featureFlagProvider, kycVerificationRepositoryProvider, progressStateProvider);
  }

  /**
   * Passes the four values to the constructor in the same order, with no checks.
   */
  public static RegistrationProgressViewModel newInstance(TrackClickEventUseCase trackClickEventUseCase,
      FeatureFlagProvider featureFlagProvider,
      KycVerificationRepository kycVerificationRepository,
      RegistrationProgressViewModelContract.ProgressState progressState) {
    return new RegistrationProgressViewModel(trackClickEventUseCase, featureFlagProvider, kycVerificationRepository, progressState);
  }
}
