/*
 * Builds the FourthlineDocumentRepository by resolving a Context, a FourthlineApi and a
 * FourthlineZipUploadApi from their providers and passing them to the module's
 * provideDocumentZipAndUploadRepository. The instance method get and the static create/provide
 * pair serve different callers: the component can hold a factory object or call the static method
 * directly with values it already has. Each get resolves all three providers afresh and calls the
 * module method again.
 */
package de.lanrovo.kyc.fourthline.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.api.FourthlineApi;
import de.lanrovo.kyc.fourthline.api.FourthlineZipUploadApi;
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository;

import javax.inject.Provider;

public final class KycFourthlineDependenciesModule_ProvideDocumentZipAndUploadRepositoryFactory implements Factory<FourthlineDocumentRepository> {
  private final KycFourthlineDependenciesModule module;

  /**
   * Providers are stored instead of values so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FourthlineApi> fourthlineApiProvider;

  private final Provider<FourthlineZipUploadApi> fourthlineZipUploadApiProvider;

  public KycFourthlineDependenciesModule_ProvideDocumentZipAndUploadRepositoryFactory(
      KycFourthlineDependenciesModule module, Provider<Context> contextProvider,
      Provider<FourthlineApi> fourthlineApiProvider,
      Provider<FourthlineZipUploadApi> fourthlineZipUploadApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fourthlineApiProvider = fourthlineApiProvider;
    this.fourthlineZipUploadApiProvider = fourthlineZipUploadApiProvider;
  }

  @Override
  public FourthlineDocumentRepository get() {
    // Providers are read in the order context, core API, upload API, matching the parameter order
    // of the module method.
    return provideDocumentZipAndUploadRepository(module, contextProvider.get(), fourthlineApiProvider.get(), fourthlineZipUploadApiProvider.get());
  }

  public static KycFourthlineDependenciesModule_ProvideDocumentZipAndUploadRepositoryFactory create(
      KycFourthlineDependenciesModule module, Provider<Context> contextProvider,
      Provider<FourthlineApi> fourthlineApiProvider,
      Provider<FourthlineZipUploadApi> fourthlineZipUploadApiProvider) {
    return new KycFourthlineDependenciesModule_ProvideDocumentZipAndUploadRepositoryFactory(module, contextProvider, fourthlineApiProvider, fourthlineZipUploadApiProvider);
  }

  public static FourthlineDocumentRepository provideDocumentZipAndUploadRepository(
      KycFourthlineDependenciesModule instance, Context context, FourthlineApi fourthlineApi,
      FourthlineZipUploadApi fourthlineZipUploadApi) {
    // A null return from the module method is turned into a NullPointerException here, so the
    // repository is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentZipAndUploadRepository(context, fourthlineApi, fourthlineZipUploadApi));
  }
}
