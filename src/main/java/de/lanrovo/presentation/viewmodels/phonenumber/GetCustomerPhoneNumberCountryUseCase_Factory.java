/*
 * Creates GetCustomerPhoneNumberCountryUseCase from GetCustomerCountryUseCase, taken from the
 * registration intro package, and from PhoneNumberSupportedRegionsRepository. The two providers
 * are stored at construction and read in get(), which delegates to newInstance. The resulting use
 * case is a constructor argument of each phone number view model factory in this package.
 */
package de.lanrovo.presentation.viewmodels.phonenumber;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository;
import de.lanrovo.presentation.viewmodels.registration.intro.GetCustomerCountryUseCase;

import javax.inject.Provider;

public final class GetCustomerPhoneNumberCountryUseCase_Factory implements Factory<GetCustomerPhoneNumberCountryUseCase> {
  private final Provider<GetCustomerCountryUseCase> getCustomerCountryUseCaseProvider;

  private final Provider<PhoneNumberSupportedRegionsRepository> phoneNumberSupportedRegionsRepositoryProvider;

  public GetCustomerPhoneNumberCountryUseCase_Factory(
      Provider<GetCustomerCountryUseCase> getCustomerCountryUseCaseProvider,
      Provider<PhoneNumberSupportedRegionsRepository> phoneNumberSupportedRegionsRepositoryProvider) {
    this.getCustomerCountryUseCaseProvider = getCustomerCountryUseCaseProvider;
    this.phoneNumberSupportedRegionsRepositoryProvider = phoneNumberSupportedRegionsRepositoryProvider;
  }

  @Override
  public GetCustomerPhoneNumberCountryUseCase get() {
    // Resolves the customer-country use case before the regions repository. A new use case object
    // is built per call, so two view models share collaborators only if the providers return
    // shared instances.
    return newInstance(getCustomerCountryUseCaseProvider.get(), phoneNumberSupportedRegionsRepositoryProvider.get());
  }

  public static GetCustomerPhoneNumberCountryUseCase_Factory create(
      Provider<GetCustomerCountryUseCase> getCustomerCountryUseCaseProvider,
      Provider<PhoneNumberSupportedRegionsRepository> phoneNumberSupportedRegionsRepositoryProvider) {
    return new GetCustomerPhoneNumberCountryUseCase_Factory(getCustomerCountryUseCaseProvider, phoneNumberSupportedRegionsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static GetCustomerPhoneNumberCountryUseCase newInstance(
      GetCustomerCountryUseCase getCustomerCountryUseCase,
      PhoneNumberSupportedRegionsRepository phoneNumberSupportedRegionsRepository) {
    return new GetCustomerPhoneNumberCountryUseCase(getCustomerCountryUseCase, phoneNumberSupportedRegionsRepository);
  }
}
