/*
 * Dagger factory that yields a GetEnvironmentUseCase. get() pulls an EnvironmentRepository from
 * its provider and passes it, with the module, to the static provide method, which calls the
 * module's own provide method. Nothing is cached here, so each get() asks the provider and the
 * module again.
 */
package de.lanrovo.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.environment.EnvironmentRepository;
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase;

import javax.inject.Provider;

public final class CommonUseCasesModule_ProvideGetEnvironmentUseCaseFactory implements Factory<GetEnvironmentUseCase> {
  private final CommonUseCasesModule module;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public CommonUseCasesModule_ProvideGetEnvironmentUseCaseFactory(CommonUseCasesModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public GetEnvironmentUseCase get() {
    return provideGetEnvironmentUseCase(module, environmentRepositoryProvider.get());
  }

  public static GetEnvironmentUseCase provideGetEnvironmentUseCase(CommonUseCasesModule module,
      EnvironmentRepository environmentRepository) {
    GetEnvironmentUseCase instance = module.provideGetEnvironmentUseCase(environmentRepository);
    // Throws NullPointerException if the module method returned null, because this binding is not
    // declared nullable.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
