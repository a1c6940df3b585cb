/*
 * Supplies FileManager instances to Dagger: get() resolves an application id string and a Context,
 * in that order, and passes both to PDFActivityModule.provideFileCreator. The static helpers let
 * generated components create the factory or call the module without provider wrappers.
 */
package de.lanrovo.securitiestransfer.pdf;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager;

import javax.inject.Provider;

public final class PDFActivityModule_ProvideFileCreatorFactory implements Factory<FileManager> {
  private final PDFActivityModule module;

  private final Provider<String> applicationIdProvider;

  private final Provider<Context> contextProvider;

  public PDFActivityModule_ProvideFileCreatorFactory(PDFActivityModule module,
      Provider<String> applicationIdProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.applicationIdProvider = applicationIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    // Each call resolves both providers afresh and invokes the module method again, so nothing is
    // cached in this class.
    return provideFileCreator(module, applicationIdProvider.get(), contextProvider.get());
  }

  public static PDFActivityModule_ProvideFileCreatorFactory create(PDFActivityModule module,
      Provider<String> applicationIdProvider, Provider<Context> contextProvider) {
    return new PDFActivityModule_ProvideFileCreatorFactory(module, applicationIdProvider, contextProvider);
  }

  public static FileManager provideFileCreator(PDFActivityModule instance, String applicationId,
      Context context) {
    // A null FileManager from the module raises NullPointerException here, with a message naming
    // the provides method.
    return Preconditions.checkNotNullFromProvides(instance.provideFileCreator(applicationId, context));
  }
}
