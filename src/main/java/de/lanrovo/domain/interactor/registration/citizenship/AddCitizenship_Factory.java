/*
 * Builds AddCitizenship objects for Dagger: get() pulls a RegistrationRepository from the stored
 * provider at call time and hands it to newInstance, which runs the constructor.
 */
package de.lanrovo.domain.interactor.registration.citizenship;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class AddCitizenship_Factory implements Factory<AddCitizenship> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public AddCitizenship_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public AddCitizenship get() {
    // The provider is asked on every call, not at construction, so each get() works with whatever
    // repository the provider yields at that moment.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static AddCitizenship_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new AddCitizenship_Factory(registrationRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers already holding a repository.
   */
  public static AddCitizenship newInstance(RegistrationRepository registrationRepository) {
    return new AddCitizenship(registrationRepository);
  }
}
