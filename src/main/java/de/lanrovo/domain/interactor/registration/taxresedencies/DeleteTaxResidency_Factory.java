/*
 * Creates DeleteTaxResidency objects through Dagger's Factory interface. On each get() it draws a
 * RegistrationRepository from the held provider and forwards it to newInstance, which can also be
 * called on its own when a repository is already at hand.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class DeleteTaxResidency_Factory implements Factory<DeleteTaxResidency> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public DeleteTaxResidency_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public DeleteTaxResidency get() {
    // Nothing here catches exceptions, so a failure in the provider propagates out of get()
    // unchanged.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static DeleteTaxResidency_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new DeleteTaxResidency_Factory(registrationRepositoryProvider);
  }

  public static DeleteTaxResidency newInstance(RegistrationRepository registrationRepository) {
    return new DeleteTaxResidency(registrationRepository);
  }
}
