/*
 * Produces GetRegistrationAccountUseCase objects via Dagger's Factory interface, keeping only a
 * Provider of RegistrationAccountRepository. Repository lookup is deferred: create and the
 * constructor just store the Provider, and only get() asks it for a repository before passing it
 * to newInstance.
 */
package de.lanrovo.domain.interactor.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.auth.RegistrationAccountRepository;

import javax.inject.Provider;

public final class GetRegistrationAccountUseCase_Factory implements Factory<GetRegistrationAccountUseCase> {
  private final Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider;

  public GetRegistrationAccountUseCase_Factory(
      Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider) {
    this.registrationAccountRepositoryProvider = registrationAccountRepositoryProvider;
  }

  @Override
  public GetRegistrationAccountUseCase get() {
    return newInstance(registrationAccountRepositoryProvider.get());
  }

  public static GetRegistrationAccountUseCase_Factory create(
      Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider) {
    return new GetRegistrationAccountUseCase_Factory(registrationAccountRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly, without any Provider
   * lookup.
   */
  public static GetRegistrationAccountUseCase newInstance(
      RegistrationAccountRepository registrationAccountRepository) {
    return new GetRegistrationAccountUseCase(registrationAccountRepository);
  }
}
