/*
 * Factory for GetTaxResidencies with one dependency. create wraps a RegistrationRepository
 * provider, get() resolves that provider and calls newInstance, and newInstance runs the
 * constructor.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class GetTaxResidencies_Factory implements Factory<GetTaxResidencies> {
  /**
   * Resolved on each get() and never in the constructor, so building the factory does not touch
   * the repository.
   */
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public GetTaxResidencies_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetTaxResidencies get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static GetTaxResidencies_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new GetTaxResidencies_Factory(registrationRepositoryProvider);
  }

  public static GetTaxResidencies newInstance(RegistrationRepository registrationRepository) {
    return new GetTaxResidencies(registrationRepository);
  }
}
