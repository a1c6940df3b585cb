/*
 * Provides AddTerms to Dagger. The RegistrationRepository provider captured by create is queried
 * inside get(), and the repository it yields is passed to newInstance, the only place in this
 * class that calls the AddTerms constructor.
 */
package de.lanrovo.domain.interactor.registration.terms;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class AddTerms_Factory implements Factory<AddTerms> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public AddTerms_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public AddTerms get() {
    // Yields a new AddTerms on every call.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static AddTerms_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new AddTerms_Factory(registrationRepositoryProvider);
  }

  public static AddTerms newInstance(RegistrationRepository registrationRepository) {
    return new AddTerms(registrationRepository);
  }
}
