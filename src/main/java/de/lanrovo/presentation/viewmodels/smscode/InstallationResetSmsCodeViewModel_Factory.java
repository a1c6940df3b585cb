/*
 * Produces InstallationResetSmsCodeViewModel objects for Dagger, wiring a device reset repository
 * and the click and error trackers into each one. The providers are stored once. Each get call
 * resolves all three and forwards them through newInstance to the view-model constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.DeviceResetRepository;

import javax.inject.Provider;

public final class InstallationResetSmsCodeViewModel_Factory implements Factory<InstallationResetSmsCodeViewModel> {
  private final Provider<DeviceResetRepository> deviceResetRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Assignment only; the factory does no work until get is called.
   */
  public InstallationResetSmsCodeViewModel_Factory(
      Provider<DeviceResetRepository> deviceResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.deviceResetRepositoryProvider = deviceResetRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * No caching here: two calls give two distinct view models, though they may share dependencies
   * if the providers return the same object.
   */
  @Override
  public InstallationResetSmsCodeViewModel get() {
    return newInstance(deviceResetRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Static factory that mirrors the constructor's parameter list.
   */
  public static InstallationResetSmsCodeViewModel_Factory create(
      Provider<DeviceResetRepository> deviceResetRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new InstallationResetSmsCodeViewModel_Factory(deviceResetRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Exposed separately so the view model can be built from existing dependencies without
   * providers.
   */
  public static InstallationResetSmsCodeViewModel newInstance(
      DeviceResetRepository deviceResetRepository, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new InstallationResetSmsCodeViewModel(deviceResetRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
