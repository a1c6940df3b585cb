/*
 * Builds BiometricsActivatedUseCase objects for dependency injection. Each one gets the
 * PreferenceRepository that the stored provider returns at the moment get is called.
 */
package de.lanrovo.common.core.biometrics;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class BiometricsActivatedUseCase_Factory implements Factory<BiometricsActivatedUseCase> {
  /**
   * The provider is asked on every get call, not when the factory is built, so the repository is
   * resolved late and each get returns a new use case.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public BiometricsActivatedUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public BiometricsActivatedUseCase get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static BiometricsActivatedUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new BiometricsActivatedUseCase_Factory(preferenceRepositoryProvider);
  }

  /**
   * A static path that skips the provider, for callers that already hold a repository.
   */
  public static BiometricsActivatedUseCase newInstance(
      PreferenceRepository preferenceRepository) {
    return new BiometricsActivatedUseCase(preferenceRepository);
  }
}
