/*
 * Supplies KycIntroViewModel instances to Dagger from four providers: the working-hours use case,
 * the KYC repository and two tracking use cases. Each get call asks every provider for a value and
 * passes the values to newInstance, so a new view model is built on each call unless a provider
 * caches what it returns. create only wraps the providers, and nothing is resolved until get runs.
 */
package de.lanrovo.kyc.webid.intro;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.repository.user.KycRepository;

import javax.inject.Provider;

public final class KycIntroViewModel_Factory implements Factory<KycIntroViewModel> {
  private final Provider<GetKycWorkinghours> getKycWorkinghoursProvider;

  private final Provider<KycRepository> kycRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public KycIntroViewModel_Factory(Provider<GetKycWorkinghours> getKycWorkinghoursProvider,
      Provider<KycRepository> kycRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.getKycWorkinghoursProvider = getKycWorkinghoursProvider;
    this.kycRepositoryProvider = kycRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public KycIntroViewModel get() {
    // Providers are read left to right, so if one throws, the view model is not built and later
    // providers are not asked.
    return newInstance(getKycWorkinghoursProvider.get(), kycRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static KycIntroViewModel_Factory create(
      Provider<GetKycWorkinghours> getKycWorkinghoursProvider,
      Provider<KycRepository> kycRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new KycIntroViewModel_Factory(getKycWorkinghoursProvider, kycRepositoryProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * The parameters are passed straight into the KycIntroViewModel constructor, so their order here
   * must follow that constructor.
   */
  public static KycIntroViewModel newInstance(GetKycWorkinghours getKycWorkinghours,
      KycRepository kycRepository, TrackEventUseCase trackEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new KycIntroViewModel(getKycWorkinghours, kycRepository, trackEventUseCase, trackErrorEventUseCase);
  }
}
