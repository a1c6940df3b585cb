/*
 * Assembles RegistrationPhoneNumberViewModel from seven providers: CreateAccountUseCase and a
 * general TrackEventUseCase, plus the five shared with the other phone number factories (click and
 * error tracking, PhoneNumberValidator, flag URL, customer phone number country). The constructor
 * or create stores the providers, get() resolves them in order, and newInstance calls the view
 * model constructor. No state is kept between calls beyond the providers themselves.
 */
package de.lanrovo.presentation.viewmodels.phonenumber;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.user.CreateAccountUseCase;

import javax.inject.Provider;

public final class RegistrationPhoneNumberViewModel_Factory implements Factory<RegistrationPhoneNumberViewModel> {
  /**
   * Only this phone number factory takes an account-creation use case and a general event tracker,
   * in addition to the click and error trackers.
   */
  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider;

  /**
   * Seven distinct provider types. The order must match create, get and newInstance, and a
   * mismatch is a compile error rather than a silent swap.
   */
  public RegistrationPhoneNumberViewModel_Factory(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.customerPhoneNumberCountryUseCaseProvider = customerPhoneNumberCountryUseCaseProvider;
  }

  @Override
  public RegistrationPhoneNumberViewModel get() {
    // Resolves the account-creation use case first and the country use case last. If any provider
    // throws, the later providers are skipped and no view model is created.
    return newInstance(createAccountUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), phoneNumberValidatorProvider.get(), getFlagUrlProvider.get(), customerPhoneNumberCountryUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same seven providers in the same order.
   */
  public static RegistrationPhoneNumberViewModel_Factory create(
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    return new RegistrationPhoneNumberViewModel_Factory(createAccountUseCaseProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, phoneNumberValidatorProvider, getFlagUrlProvider, customerPhoneNumberCountryUseCaseProvider);
  }

  /**
   * Direct construction for callers holding all seven dependencies. The parameter order follows
   * the RegistrationPhoneNumberViewModel constructor exactly.
   */
  public static RegistrationPhoneNumberViewModel newInstance(
      CreateAccountUseCase createAccountUseCase, TrackEventUseCase trackEventUseCase,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, PhoneNumberValidator phoneNumberValidator,
      GetFlagUrl getFlagUrl, GetCustomerPhoneNumberCountryUseCase customerPhoneNumberCountryUseCase) {
    return new RegistrationPhoneNumberViewModel(createAccountUseCase, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, phoneNumberValidator, getFlagUrl, customerPhoneNumberCountryUseCase);
  }
}
