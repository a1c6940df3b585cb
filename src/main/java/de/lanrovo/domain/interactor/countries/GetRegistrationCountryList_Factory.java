/*
 * Produces GetRegistrationCountryList objects for Dagger on top of a RegistrationRepository rather
 * than the countries repository. create keeps the provider, get resolves it and forwards it to
 * newInstance, and newInstance may also be called directly with a repository already in hand.
 */
package de.lanrovo.domain.interactor.countries;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class GetRegistrationCountryList_Factory implements Factory<GetRegistrationCountryList> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public GetRegistrationCountryList_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetRegistrationCountryList get() {
    // The provider is consulted on every call, and each call constructs a separate
    // GetRegistrationCountryList.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static GetRegistrationCountryList_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new GetRegistrationCountryList_Factory(registrationRepositoryProvider);
  }

  public static GetRegistrationCountryList newInstance(
      RegistrationRepository registrationRepository) {
    return new GetRegistrationCountryList(registrationRepository);
  }
}
