/*
 * Dagger factory for DeleteCitizenship. Its single dependency, a RegistrationRepository, is read
 * from the injected provider inside get() and passed to the static newInstance, the one place this
 * class calls the constructor.
 */
package de.lanrovo.domain.interactor.registration.citizenship;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class DeleteCitizenship_Factory implements Factory<DeleteCitizenship> {
  /**
   * Held as a provider rather than an instance, so the repository is resolved lazily, once per
   * get() call.
   */
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public DeleteCitizenship_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public DeleteCitizenship get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static DeleteCitizenship_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new DeleteCitizenship_Factory(registrationRepositoryProvider);
  }

  public static DeleteCitizenship newInstance(RegistrationRepository registrationRepository) {
    return new DeleteCitizenship(registrationRepository);
  }
}
