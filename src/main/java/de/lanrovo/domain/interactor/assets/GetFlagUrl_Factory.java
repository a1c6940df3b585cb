/*
 * Provides GetFlagUrl instances to Dagger, each wrapping an AssetsRepository resolved from the
 * injected provider.
 */
package de.lanrovo.domain.interactor.assets;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.AssetsRepository;

import javax.inject.Provider;

public final class GetFlagUrl_Factory implements Factory<GetFlagUrl> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public GetFlagUrl_Factory(Provider<AssetsRepository> assetsRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public GetFlagUrl get() {
    // Resolves the repository provider on each call, so whether instances share one repository
    // depends on that provider's scope.
    return newInstance(assetsRepositoryProvider.get());
  }

  public static GetFlagUrl_Factory create(Provider<AssetsRepository> assetsRepositoryProvider) {
    return new GetFlagUrl_Factory(assetsRepositoryProvider);
  }

  public static GetFlagUrl newInstance(AssetsRepository assetsRepository) {
    return new GetFlagUrl(assetsRepository);
  }
}
