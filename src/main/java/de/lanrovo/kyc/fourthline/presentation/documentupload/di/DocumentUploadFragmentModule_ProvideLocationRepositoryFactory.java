/*
 * Provides a FourthlineLocationRepository by passing the upload fragment to the module's
 * provideLocationRepository, so the repository is built from the fragment. Its type matches the
 * location repository that the upload ViewModel factory takes.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository;
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment;

import javax.inject.Provider;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentUploadFragmentModule_ProvideLocationRepositoryFactory implements Factory<FourthlineLocationRepository> {
  private final DocumentUploadFragmentModule module;

  /**
   * The fragment is looked up only when get() runs, not when the factory is built.
   */
  private final Provider<DocumentUploadFragment> fragmentProvider;

  public DocumentUploadFragmentModule_ProvideLocationRepositoryFactory(
      DocumentUploadFragmentModule module, Provider<DocumentUploadFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FourthlineLocationRepository get() {
    return provideLocationRepository(module, fragmentProvider.get());
  }

  public static DocumentUploadFragmentModule_ProvideLocationRepositoryFactory create(
      DocumentUploadFragmentModule module, Provider<DocumentUploadFragment> fragmentProvider) {
    return new DocumentUploadFragmentModule_ProvideLocationRepositoryFactory(module, fragmentProvider);
  }

  public static FourthlineLocationRepository provideLocationRepository(
      DocumentUploadFragmentModule instance, DocumentUploadFragment fragment) {
    // Fails with a NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(fragment));
  }
}
