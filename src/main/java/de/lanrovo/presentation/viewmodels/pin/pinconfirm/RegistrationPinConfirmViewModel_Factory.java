/*
 * Supplies RegistrationPinConfirmViewModel instances, which need four dependencies: a
 * SendPinUseCase, an event tracker, an error tracker and a BiometricsActivatedUseCase. The four
 * providers are captured once in the constructor. get() resolves each of them per call and
 * forwards the results to newInstance in one fixed order. Both create() and the public constructor
 * take the providers in that same order.
 */
package de.lanrovo.presentation.viewmodels.pin.pinconfirm;

import dagger.internal.Factory;

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.interactor.user.SendPinUseCase;

import javax.inject.Provider;

public final class RegistrationPinConfirmViewModel_Factory implements Factory<RegistrationPinConfirmViewModel> {
  private final Provider<SendPinUseCase> sendPinUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider;

  /**
   * Parameter order is send-PIN, event tracker, error tracker, biometrics. Each position has its
   * own type, so a misordered call fails to compile instead of wiring the wrong dependency.
   */
  public RegistrationPinConfirmViewModel_Factory(Provider<SendPinUseCase> sendPinUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider) {
    this.sendPinUseCaseProvider = sendPinUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.biometricsActivatedUseCaseProvider = biometricsActivatedUseCaseProvider;
  }

  @Override
  public RegistrationPinConfirmViewModel get() {
    // All four providers are resolved on every call, even when a caller only needs one view model.
    // Any shared instances must therefore come from the providers' own scopes.
    return newInstance(sendPinUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), biometricsActivatedUseCaseProvider.get());
  }

  public static RegistrationPinConfirmViewModel_Factory create(
      Provider<SendPinUseCase> sendPinUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider) {
    return new RegistrationPinConfirmViewModel_Factory(sendPinUseCaseProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider, biometricsActivatedUseCaseProvider);
  }

  /**
   * Use this method to build the view model directly, for example with test doubles, without going
   * through providers.
   */
  public static RegistrationPinConfirmViewModel newInstance(SendPinUseCase sendPinUseCase,
      TrackEventUseCase trackEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase,
      BiometricsActivatedUseCase biometricsActivatedUseCase) {
    return new RegistrationPinConfirmViewModel(sendPinUseCase, trackEventUseCase, trackErrorEventUseCase, biometricsActivatedUseCase);
  }
}
