/*
 * Supplies GetTerms instances by resolving a RegistrationRepository provider on each get() and
 * handing the result to newInstance. The provider is the only field and never changes after
 * construction.
 */
package de.lanrovo.domain.interactor.registration.terms;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class GetTerms_Factory implements Factory<GetTerms> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public GetTerms_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetTerms get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static GetTerms_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new GetTerms_Factory(registrationRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetTerms newInstance(RegistrationRepository registrationRepository) {
    return new GetTerms(registrationRepository);
  }
}
