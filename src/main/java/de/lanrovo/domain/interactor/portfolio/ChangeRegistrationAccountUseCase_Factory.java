/*
 * Produces ChangeRegistrationAccountUseCase objects through Dagger's Factory interface. The
 * factory keeps only a Provider of RegistrationAccountRepository. Each get() call asks that
 * Provider for a repository and hands it to newInstance, which runs the use case constructor, so
 * no repository is resolved before get() is first called.
 */
package de.lanrovo.domain.interactor.portfolio;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.auth.RegistrationAccountRepository;

import javax.inject.Provider;

public final class ChangeRegistrationAccountUseCase_Factory implements Factory<ChangeRegistrationAccountUseCase> {
  private final Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider;

  public ChangeRegistrationAccountUseCase_Factory(
      Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider) {
    this.registrationAccountRepositoryProvider = registrationAccountRepositoryProvider;
  }

  @Override
  public ChangeRegistrationAccountUseCase get() {
    // A fresh use case object is built on every call, and this class keeps no instance between
    // calls.
    return newInstance(registrationAccountRepositoryProvider.get());
  }

  public static ChangeRegistrationAccountUseCase_Factory create(
      Provider<RegistrationAccountRepository> registrationAccountRepositoryProvider) {
    return new ChangeRegistrationAccountUseCase_Factory(registrationAccountRepositoryProvider);
  }

  public static ChangeRegistrationAccountUseCase newInstance(
      RegistrationAccountRepository registrationAccountRepository) {
    return new ChangeRegistrationAccountUseCase(registrationAccountRepository);
  }
}
