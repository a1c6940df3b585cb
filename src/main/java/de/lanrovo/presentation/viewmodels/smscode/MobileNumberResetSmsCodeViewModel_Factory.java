/*
 * Creates MobileNumberResetSmsCodeViewModel instances for Dagger from a mobile-number reset
 * repository provider and the click and error tracking providers. Its state is limited to these
 * three final references. get reads each one once per call and hands the results to newInstance,
 * the only place in this class that calls the view-model constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.MobileNumberResetRepository;

import javax.inject.Provider;

public final class MobileNumberResetSmsCodeViewModel_Factory implements Factory<MobileNumberResetSmsCodeViewModel> {
  private final Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Keeps the providers unresolved, so resolution is deferred to get; nothing is null-checked.
   */
  public MobileNumberResetSmsCodeViewModel_Factory(
      Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.mobileNumberResetRepositoryProvider = mobileNumberResetRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * The provider order here must stay aligned with newInstance's parameters: repository, click
   * tracker, error tracker.
   */
  @Override
  public MobileNumberResetSmsCodeViewModel get() {
    return newInstance(mobileNumberResetRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static MobileNumberResetSmsCodeViewModel_Factory create(
      Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new MobileNumberResetSmsCodeViewModel_Factory(mobileNumberResetRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds one view model from already resolved dependencies.
   */
  public static MobileNumberResetSmsCodeViewModel newInstance(
      MobileNumberResetRepository mobileNumberResetRepository,
      TrackClickEventUseCase trackClickEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase) {
    return new MobileNumberResetSmsCodeViewModel(mobileNumberResetRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
