/*
 * Supplies FourthlineStartRepository by resolving a FourthlineApi from its provider and passing it
 * to the module's provideStartRepository. Nothing is cached here; each get resolves the API again
 * and calls the module method again.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineApi;
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository;

import javax.inject.Provider;

public final class KycFourthlineDependenciesModule_ProvideStartRepositoryFactory implements Factory<FourthlineStartRepository> {
  private final KycFourthlineDependenciesModule module;

  /**
   * Only the API provider is needed; the module method takes no other dependency.
   */
  private final Provider<FourthlineApi> fourthlineApiProvider;

  public KycFourthlineDependenciesModule_ProvideStartRepositoryFactory(
      KycFourthlineDependenciesModule module, Provider<FourthlineApi> fourthlineApiProvider) {
    this.module = module;
    this.fourthlineApiProvider = fourthlineApiProvider;
  }

  @Override
  public FourthlineStartRepository get() {
    return provideStartRepository(module, fourthlineApiProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideStartRepositoryFactory create(
      KycFourthlineDependenciesModule module,
      Provider<FourthlineApi> fourthlineApiProvider) {
    return new KycFourthlineDependenciesModule_ProvideStartRepositoryFactory(module, fourthlineApiProvider);
  }

  public static FourthlineStartRepository provideStartRepository(
      KycFourthlineDependenciesModule instance, FourthlineApi fourthlineApi) {
    // A null repository from the module becomes a NullPointerException here rather than a null
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideStartRepository(fourthlineApi));
  }
}
