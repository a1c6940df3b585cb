/*
 * Creates GetInstallIdUseCase objects via Dagger's Factory interface. The stored Provider of
 * PreferenceRepository is queried only inside get(), whose result goes to newInstance and then to
 * the constructor.
 */
package de.lanrovo.domain.interactor.preferences;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class GetInstallIdUseCase_Factory implements Factory<GetInstallIdUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetInstallIdUseCase_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetInstallIdUseCase get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static GetInstallIdUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Only stores the Provider; nothing is resolved until get() is called on the returned factory.
    return new GetInstallIdUseCase_Factory(preferenceRepositoryProvider);
  }

  public static GetInstallIdUseCase newInstance(PreferenceRepository preferenceRepository) {
    return new GetInstallIdUseCase(preferenceRepository);
  }
}
