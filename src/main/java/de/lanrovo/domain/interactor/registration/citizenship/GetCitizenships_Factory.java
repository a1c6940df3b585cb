/*
 * Produces GetCitizenships instances. create stores a RegistrationRepository provider, and each
 * get() resolves it and delegates to newInstance, so whether the repository is shared depends only
 * on how the provider is bound.
 */
package de.lanrovo.domain.interactor.registration.citizenship;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class GetCitizenships_Factory implements Factory<GetCitizenships> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public GetCitizenships_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetCitizenships get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static GetCitizenships_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new GetCitizenships_Factory(registrationRepositoryProvider);
  }

  public static GetCitizenships newInstance(RegistrationRepository registrationRepository) {
    // Builds directly from a ready repository, with no provider involved.
    return new GetCitizenships(registrationRepository);
  }
}
