/*
 * Assembles MobileNumberResetPhoneNumberViewModel from six providers. It takes the same list as
 * the change-number factory, but with MobileNumberResetRepository where that one has the change
 * repository. The providers are stored by the constructor or create and resolved only in get(),
 * which forwards the values through newInstance to the view model constructor. The validator, both
 * tracking use cases, the flag URL interactor and the country use case come from separate
 * providers, so their sharing across screens is decided by the bindings.
 */
package de.lanrovo.presentation.viewmodels.phonenumber;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.repository.user.MobileNumberResetRepository;

import javax.inject.Provider;

public final class MobileNumberResetPhoneNumberViewModel_Factory implements Factory<MobileNumberResetPhoneNumberViewModel> {
  private final Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider;

  /**
   * Stores the providers unchecked. A null one surfaces only as a NullPointerException on the
   * first get().
   */
  public MobileNumberResetPhoneNumberViewModel_Factory(
      Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    this.mobileNumberResetRepositoryProvider = mobileNumberResetRepositoryProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.customerPhoneNumberCountryUseCaseProvider = customerPhoneNumberCountryUseCaseProvider;
  }

  @Override
  public MobileNumberResetPhoneNumberViewModel get() {
    // Evaluated left to right. The reset repository is obtained first and the country use case
    // last, and an exception from any provider aborts building the view model.
    return newInstance(mobileNumberResetRepositoryProvider.get(), phoneNumberValidatorProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), getFlagUrlProvider.get(), customerPhoneNumberCountryUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. It must list the providers in the same order.
   */
  public static MobileNumberResetPhoneNumberViewModel_Factory create(
      Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerPhoneNumberCountryUseCase> customerPhoneNumberCountryUseCaseProvider) {
    return new MobileNumberResetPhoneNumberViewModel_Factory(mobileNumberResetRepositoryProvider, phoneNumberValidatorProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, getFlagUrlProvider, customerPhoneNumberCountryUseCaseProvider);
  }

  /**
   * Builds the view model from ready dependencies. All six parameter types are distinct, so
   * reordering them here without changing the constructor fails to compile.
   */
  public static MobileNumberResetPhoneNumberViewModel newInstance(
      MobileNumberResetRepository mobileNumberResetRepository,
      PhoneNumberValidator phoneNumberValidator, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, GetFlagUrl getFlagUrl,
      GetCustomerPhoneNumberCountryUseCase customerPhoneNumberCountryUseCase) {
    return new MobileNumberResetPhoneNumberViewModel(mobileNumberResetRepository, phoneNumberValidator, trackClickEventUseCase, trackErrorEventUseCase, getFlagUrl, customerPhoneNumberCountryUseCase);
  }
}
