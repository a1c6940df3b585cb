/*
 * Dagger factory that yields a VersionCheckUseCase built by the module from a
 * PreferenceRepository. The static provide method does the actual call, and get() feeds it a
 * freshly resolved repository each time without keeping any result.
 */
package de.lanrovo.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.domain.version.VersionCheckUseCase;

import javax.inject.Provider;

public final class CommonUseCasesModule_ProvideVersionCheckUseCaseFactory implements Factory<VersionCheckUseCase> {
  private final CommonUseCasesModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public CommonUseCasesModule_ProvideVersionCheckUseCaseFactory(CommonUseCasesModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public VersionCheckUseCase get() {
    return provideVersionCheckUseCase(module, preferenceRepositoryProvider.get());
  }

  public static VersionCheckUseCase provideVersionCheckUseCase(CommonUseCasesModule module,
      PreferenceRepository preferenceRepository) {
    VersionCheckUseCase instance = module.provideVersionCheckUseCase(preferenceRepository);
    // A null from the module fails here with NullPointerException rather than reaching the caller,
    // since the binding is not nullable.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
