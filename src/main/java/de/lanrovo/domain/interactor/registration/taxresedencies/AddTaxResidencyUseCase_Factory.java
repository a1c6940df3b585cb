/*
 * Fits AddTaxResidencyUseCase to Dagger's Factory contract. The stored RegistrationRepository
 * provider is queried in get(), and the result goes to newInstance, which calls the constructor.
 * create is the static entry that builds the factory from that provider.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class AddTaxResidencyUseCase_Factory implements Factory<AddTaxResidencyUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public AddTaxResidencyUseCase_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public AddTaxResidencyUseCase get() {
    // Nothing is cached here: every call constructs a fresh use case around whatever repository
    // the provider returns.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static AddTaxResidencyUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new AddTaxResidencyUseCase_Factory(registrationRepositoryProvider);
  }

  public static AddTaxResidencyUseCase newInstance(RegistrationRepository registrationRepository) {
    return new AddTaxResidencyUseCase(registrationRepository);
  }
}
