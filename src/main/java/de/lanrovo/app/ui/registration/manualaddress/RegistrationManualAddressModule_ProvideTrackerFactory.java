/*
 * Creates the RegistrationManualAddressTracker by giving the module a TrackClickEventUseCase.
 * ProvidePresenterFactory's trackerProvider expects this tracker type, so the two factories line
 * up by type.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

import javax.inject.Provider;

public final class RegistrationManualAddressModule_ProvideTrackerFactory implements Factory<RegistrationManualAddressTracker> {
  private final RegistrationManualAddressModule module;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  public RegistrationManualAddressModule_ProvideTrackerFactory(
      RegistrationManualAddressModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    this.module = module;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
  }

  @Override
  public RegistrationManualAddressTracker get() {
    // Pulls the click-event use case and delegates; nothing is stored between calls.
    return provideTracker(module, trackClickEventUseCaseProvider.get());
  }

  public static RegistrationManualAddressModule_ProvideTrackerFactory create(
      RegistrationManualAddressModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
    return new RegistrationManualAddressModule_ProvideTrackerFactory(module, trackClickEventUseCaseProvider);
  }

  public static RegistrationManualAddressTracker provideTracker(
      RegistrationManualAddressModule module, TrackClickEventUseCase trackClickEventUseCase) {
    // A null tracker from the module throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideTracker(trackClickEventUseCase));
  }
}
