/*
 * Assembles ChangePhoneNumberViewModel from six providers: the mobile number change repository,
 * PhoneNumberValidator, the click and error tracking use cases, the flag URL interactor and
 * GetCustomerPhoneNumberCountryUseCase. Construction runs from the constructor or create, to the
 * stored providers, to get(), to newInstance, to the view model constructor. Dependencies are
 * resolved only inside get(), so building the factory itself triggers no lookups.
 */
package de.lanrovo.presentation.viewmodels.phonenumber;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository;

import javax.inject.Provider;

public final class ChangePhoneNumberViewModel_Factory implements Factory<ChangePhoneNumberViewModel> {
  private final Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned. All six types are
   * distinct, so a misordering fails to compile rather than silently swapping dependencies.
   */
  public ChangePhoneNumberViewModel_Factory(
      Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    this.mobileNumberChangeRepositoryProvider = mobileNumberChangeRepositoryProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.customerPhoneNumberCountryUseCaseProvider = customerPhoneNumberCountryUseCaseProvider;
  }

  @Override
  public ChangePhoneNumberViewModel get() {
    // Providers are resolved in declaration order on each call. If one throws, construction stops
    // before the view model constructor runs, and the providers after it are not called.
    return newInstance(mobileNumberChangeRepositoryProvider.get(), phoneNumberValidatorProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), getFlagUrlProvider.get(), customerPhoneNumberCountryUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order.
   */
  public static ChangePhoneNumberViewModel_Factory create(
      Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    return new ChangePhoneNumberViewModel_Factory(mobileNumberChangeRepositoryProvider, phoneNumberValidatorProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, getFlagUrlProvider, customerPhoneNumberCountryUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, skipping providers. The order matches
   * the ChangePhoneNumberViewModel constructor.
   */
  public static ChangePhoneNumberViewModel newInstance(
      MobileNumberChangeRepository mobileNumberChangeRepository,
      PhoneNumberValidator phoneNumberValidator, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, GetFlagUrl getFlagUrl,
      GetCustomerPhoneNumberCountryUseCase customerPhoneNumberCountryUseCase) {
    return new ChangePhoneNumberViewModel(mobileNumberChangeRepository, phoneNumberValidator, trackClickEventUseCase, trackErrorEventUseCase, getFlagUrl, customerPhoneNumberCountryUseCase);
  }
}
