/*
 * Supplies DownloadManager instances to Dagger by pulling a Context from its provider and handing
 * it to PDFActivityModule.provideDownloadManager. get() resolves the Context only when called, and
 * resolves it again on every call. The static create and provideDownloadManager methods let
 * generated components build the factory or call the module directly.
 */
package de.lanrovo.securitiestransfer.pdf;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PDFActivityModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final PDFActivityModule module;

  private final Provider<Context> contextProvider;

  public PDFActivityModule_ProvideDownloadManagerFactory(PDFActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static PDFActivityModule_ProvideDownloadManagerFactory create(PDFActivityModule module,
      Provider<Context> contextProvider) {
    return new PDFActivityModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(PDFActivityModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null, so a missing DownloadManager fails
    // here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}
