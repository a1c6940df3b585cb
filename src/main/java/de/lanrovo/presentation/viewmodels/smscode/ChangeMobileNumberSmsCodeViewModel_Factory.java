/*
 * Builds ChangeMobileNumberSmsCodeViewModel instances for Dagger from four injected providers. The
 * constructor or create stores the providers. get asks each one for a value, in the order
 * repository, secure phone-number use case, click tracker, error tracker, and passes the values to
 * newInstance, which calls the view-model constructor. The four final provider references are its
 * only state.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository;

import javax.inject.Provider;

public final class ChangeMobileNumberSmsCodeViewModel_Factory implements Factory<ChangeMobileNumberSmsCodeViewModel> {
  /**
   * Held as providers, not values, so no dependency is resolved until get runs.
   */
  private final Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider;

  private final Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Only stores the references and checks none of them for null, so a null provider fails later,
   * inside get.
   */
  public ChangeMobileNumberSmsCodeViewModel_Factory(
      Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.mobileNumberChangeRepositoryProvider = mobileNumberChangeRepositoryProvider;
    this.securePhoneNumberUseCaseProvider = securePhoneNumberUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Each call queries all four providers again and returns a new view model, because newInstance
   * uses new. Whether the dependencies are shared between view models depends on the providers.
   */
  @Override
  public ChangeMobileNumberSmsCodeViewModel get() {
    return newInstance(mobileNumberChangeRepositoryProvider.get(), securePhoneNumberUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static ChangeMobileNumberSmsCodeViewModel_Factory create(
      Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangeMobileNumberSmsCodeViewModel_Factory(mobileNumberChangeRepositoryProvider, securePhoneNumberUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds the view model from ready dependencies with no providers involved. The arguments go to
   * the constructor in the same order they are declared here.
   */
  public static ChangeMobileNumberSmsCodeViewModel newInstance(
      MobileNumberChangeRepository mobileNumberChangeRepository,
      SecurePhoneNumberUseCase securePhoneNumberUseCase, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangeMobileNumberSmsCodeViewModel(mobileNumberChangeRepository, securePhoneNumberUseCase, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
