/*
 * Dagger factory that exposes the WebIdKycRepository as the domain KycRepository interface. get()
 * takes the repository from its provider and passes it through the static providesKycRepository
 * with the module.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.repository.user.KycRepository;
import de.lanrovo.kyc.webid.WebIdKycRepository;

import javax.inject.Provider;

public final class KycDependenciesModule_ProvidesKycRepositoryFactory implements Factory<KycRepository> {
  private final KycDependenciesModule module;

  private final Provider<WebIdKycRepository> webIdKycRepositoryProvider;

  public KycDependenciesModule_ProvidesKycRepositoryFactory(KycDependenciesModule module,
      Provider<WebIdKycRepository> webIdKycRepositoryProvider) {
    this.module = module;
    this.webIdKycRepositoryProvider = webIdKycRepositoryProvider;
  }

  @Override
  public KycRepository get() {
    return providesKycRepository(module, webIdKycRepositoryProvider.get());
  }

  public static KycDependenciesModule_ProvidesKycRepositoryFactory create(
      KycDependenciesModule module, Provider<WebIdKycRepository> webIdKycRepositoryProvider) {
    return new KycDependenciesModule_ProvidesKycRepositoryFactory(module, webIdKycRepositoryProvider);
  }

  public static KycRepository providesKycRepository(KycDependenciesModule instance,
      WebIdKycRepository webIdKycRepository) {
    // The module method is called only for its effect; its return value is discarded, and the
    // factory returns the exact instance it was given, so this binding yields the same object the
    // WebIdKycRepository provider produced.
    instance.providesKycRepository(webIdKycRepository);
    // The null check applies to the input repository, so a null from the provider fails here with
    // an exception.
    Preconditions.checkNotNullFromProvides(webIdKycRepository);
    return webIdKycRepository;
  }
}
