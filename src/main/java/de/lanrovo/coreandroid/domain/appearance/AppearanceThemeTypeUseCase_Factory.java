/*
 * Dagger factory that produces AppearanceThemeTypeUseCase: get() asks the stored provider for a
 * PreferenceRepository and passes it to newInstance, which calls the constructor. create() wraps a
 * provider in a new factory, and newInstance() can also build the use case from a repository
 * already in hand.
 */
package de.lanrovo.coreandroid.domain.appearance;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class AppearanceThemeTypeUseCase_Factory implements Factory<AppearanceThemeTypeUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppearanceThemeTypeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AppearanceThemeTypeUseCase get() {
    // Each call constructs a new use case object.
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static AppearanceThemeTypeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppearanceThemeTypeUseCase_Factory(preferenceRepositoryProvider);
  }

  public static AppearanceThemeTypeUseCase newInstance(PreferenceRepository preferenceRepository) {
    return new AppearanceThemeTypeUseCase(preferenceRepository);
  }
}
