/*
 * Supplies FourthlineStatusRepository by resolving a FourthlineApi from its provider and handing
 * it to the module's provideStatusRepository. Each get resolves the API again and calls the module
 * method again, so reuse of one instance depends on scoping in the enclosing component.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineApi;
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository;

import javax.inject.Provider;

public final class KycFourthlineDependenciesModule_ProvideStatusRepositoryFactory implements Factory<FourthlineStatusRepository> {
  private final KycFourthlineDependenciesModule module;

  /**
   * Kept as a Provider so the API is only built when a status repository is actually requested.
   */
  private final Provider<FourthlineApi> fourthlineApiProvider;

  public KycFourthlineDependenciesModule_ProvideStatusRepositoryFactory(
      KycFourthlineDependenciesModule module, Provider<FourthlineApi> fourthlineApiProvider) {
    this.module = module;
    this.fourthlineApiProvider = fourthlineApiProvider;
  }

  @Override
  public FourthlineStatusRepository get() {
    return provideStatusRepository(module, fourthlineApiProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideStatusRepositoryFactory create(
      KycFourthlineDependenciesModule module,
      Provider<FourthlineApi> fourthlineApiProvider) {
    return new KycFourthlineDependenciesModule_ProvideStatusRepositoryFactory(module, fourthlineApiProvider);
  }

  public static FourthlineStatusRepository provideStatusRepository(
      KycFourthlineDependenciesModule instance, FourthlineApi fourthlineApi) {
    // A null return from the module is turned into a NullPointerException, so callers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusRepository(fourthlineApi));
  }
}
