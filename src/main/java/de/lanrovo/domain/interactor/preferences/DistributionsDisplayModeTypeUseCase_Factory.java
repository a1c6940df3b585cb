/*
 * Produces DistributionsDisplayModeTypeUseCase objects via Dagger's Factory interface. It stores a
 * Provider of PreferenceRepository, and get() resolves a repository from it and forwards it to
 * newInstance, which runs the use case constructor.
 */
package de.lanrovo.domain.interactor.preferences;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class DistributionsDisplayModeTypeUseCase_Factory implements Factory<DistributionsDisplayModeTypeUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public DistributionsDisplayModeTypeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public DistributionsDisplayModeTypeUseCase get() {
    // Nothing is cached: two get() calls yield two distinct use case objects, each built with the
    // repository the Provider returns at that call.
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static DistributionsDisplayModeTypeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DistributionsDisplayModeTypeUseCase_Factory(preferenceRepositoryProvider);
  }

  public static DistributionsDisplayModeTypeUseCase newInstance(
      PreferenceRepository preferenceRepository) {
    return new DistributionsDisplayModeTypeUseCase(preferenceRepository);
  }
}
