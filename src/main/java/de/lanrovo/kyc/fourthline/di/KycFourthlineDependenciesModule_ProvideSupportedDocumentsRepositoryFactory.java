/*
 * Supplies SupportedDocumentsRepository by resolving a FourthlineApi from its provider and handing
 * it to the module's provideSupportedDocumentsRepository. Each call to get resolves the API again
 * and calls the module method again; the factory keeps only the module and the provider.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineApi;
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository;

import javax.inject.Provider;

public final class KycFourthlineDependenciesModule_ProvideSupportedDocumentsRepositoryFactory implements Factory<SupportedDocumentsRepository> {
  private final KycFourthlineDependenciesModule module;

  /**
   * The API is held as a Provider, so building this factory does not force the API, or the HTTP
   * client and Retrofit builder behind it, to be created.
   */
  private final Provider<FourthlineApi> fourthlineApiProvider;

  public KycFourthlineDependenciesModule_ProvideSupportedDocumentsRepositoryFactory(
      KycFourthlineDependenciesModule module, Provider<FourthlineApi> fourthlineApiProvider) {
    this.module = module;
    this.fourthlineApiProvider = fourthlineApiProvider;
  }

  @Override
  public SupportedDocumentsRepository get() {
    return provideSupportedDocumentsRepository(module, fourthlineApiProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideSupportedDocumentsRepositoryFactory create(
      KycFourthlineDependenciesModule module,
      Provider<FourthlineApi> fourthlineApiProvider) {
    return new KycFourthlineDependenciesModule_ProvideSupportedDocumentsRepositoryFactory(module, fourthlineApiProvider);
  }

  public static SupportedDocumentsRepository provideSupportedDocumentsRepository(
      KycFourthlineDependenciesModule instance, FourthlineApi fourthlineApi) {
    // A null repository from the module is turned into a NullPointerException here, at the point
    // of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedDocumentsRepository(fourthlineApi));
  }
}
