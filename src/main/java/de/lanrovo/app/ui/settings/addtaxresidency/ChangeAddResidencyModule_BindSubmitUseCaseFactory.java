/*
 * Creates a ChangeSubmitTaxResidencyUseCase by passing a TaxResidenciesRepository from its
 * provider to ChangeAddResidencyModule.bindSubmitUseCase. The repository is fetched again on every
 * get(), and the module's result is null-checked before it is returned.
 */
package de.lanrovo.app.ui.settings.addtaxresidency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.repository.user.TaxResidenciesRepository;

import javax.inject.Provider;

public final class ChangeAddResidencyModule_BindSubmitUseCaseFactory implements Factory<ChangeSubmitTaxResidencyUseCase> {
  private final ChangeAddResidencyModule module;

  private final Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider;

  public ChangeAddResidencyModule_BindSubmitUseCaseFactory(ChangeAddResidencyModule module,
      Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider) {
    this.module = module;
    this.taxResidenciesRepositoryProvider = taxResidenciesRepositoryProvider;
  }

  @Override
  public ChangeSubmitTaxResidencyUseCase get() {
    // Nothing is cached: two get() calls read the repository provider twice and call the module
    // twice.
    return bindSubmitUseCase(module, taxResidenciesRepositoryProvider.get());
  }

  public static ChangeAddResidencyModule_BindSubmitUseCaseFactory create(
      ChangeAddResidencyModule module,
      Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider) {
    return new ChangeAddResidencyModule_BindSubmitUseCaseFactory(module, taxResidenciesRepositoryProvider);
  }

  public static ChangeSubmitTaxResidencyUseCase bindSubmitUseCase(ChangeAddResidencyModule instance,
      TaxResidenciesRepository repository) {
    // A null from bindSubmitUseCase fails here with an exception rather than reaching a consumer
    // of the use case.
    return Preconditions.checkNotNullFromProvides(instance.bindSubmitUseCase(repository));
  }
}
