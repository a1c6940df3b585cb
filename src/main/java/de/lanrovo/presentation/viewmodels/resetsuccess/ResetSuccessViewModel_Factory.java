/*
 * Supplies ResetSuccessViewModel instances for injection from two providers: a click tracker and a
 * SecurePhoneNumberUseCase. get() resolves both, tracker first, and passes them to newInstance,
 * which calls the constructor. No view model is cached, so each get() returns a new one.
 */
package de.lanrovo.presentation.viewmodels.resetsuccess;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;

import javax.inject.Provider;

public final class ResetSuccessViewModel_Factory implements Factory<ResetSuccessViewModel> {
  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider;

  public ResetSuccessViewModel_Factory(
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider) {
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.securePhoneNumberUseCaseProvider = securePhoneNumberUseCaseProvider;
  }

  @Override
  public ResetSuccessViewModel get() {
    // Argument order must match the constructor: tracker first, then the phone-number use case.
    // The two types differ, so a swap would not compile.
    return newInstance(trackClickEventUseCaseProvider.get(), securePhoneNumberUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same result.
   */
  public static ResetSuccessViewModel_Factory create(
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider) {
    return new ResetSuccessViewModel_Factory(trackClickEventUseCaseProvider, securePhoneNumberUseCaseProvider);
  }

  public static ResetSuccessViewModel newInstance(TrackClickEventUseCase trackClickEvent,
      SecurePhoneNumberUseCase securePhoneNumber) {
    return new ResetSuccessViewModel(trackClickEvent, securePhoneNumber);
  }
}
