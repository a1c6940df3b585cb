/*
 * Builds PDFViewModel instances for Dagger from six dependencies: the PDF URL, an authenticated
 * flag, a FileDownloader, a FileManager, a SessionTokenRepository and Resources. get() resolves
 * every provider in constructor order and forwards the values to newInstance, which calls the
 * PDFViewModel constructor. Because nothing is cached, each get() creates a new view model and
 * calls every provider again.
 */
package de.lanrovo.securitiestransfer.pdf.presentation;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloader;
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager;

import javax.inject.Provider;

public final class PDFViewModel_Factory implements Factory<PDFViewModel> {
  private final Provider<String> pdfUrlProvider;

  /**
   * Boxed Boolean provider; get() unboxes it with booleanValue, so a null from this provider
   * throws NullPointerException before the view model is built.
   */
  private final Provider<Boolean> authenticatedProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  public PDFViewModel_Factory(Provider<String> pdfUrlProvider,
      Provider<Boolean> authenticatedProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.pdfUrlProvider = pdfUrlProvider;
    this.authenticatedProvider = authenticatedProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PDFViewModel get() {
    // Arguments are evaluated left to right, so pdfUrlProvider is resolved first and an exception
    // in any provider leaves the later ones unresolved.
    return newInstance(pdfUrlProvider.get(), authenticatedProvider.get().booleanValue(), fileDownloaderProvider.get(), fileManagerProvider.get(), sessionTokenRepositoryProvider.get(), resourcesProvider.get());
  }

  public static PDFViewModel_Factory create(Provider<String> pdfUrlProvider,
      Provider<Boolean> authenticatedProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new PDFViewModel_Factory(pdfUrlProvider, authenticatedProvider, fileDownloaderProvider, fileManagerProvider, sessionTokenRepositoryProvider, resourcesProvider);
  }

  /**
   * Takes plain values instead of providers, so code that already holds them can build the view
   * model without wrappers.
   */
  public static PDFViewModel newInstance(String pdfUrl, boolean authenticated,
      FileDownloader fileDownloader, FileManager fileManager,
      SessionTokenRepository sessionTokenRepository, Resources resources) {
    return new PDFViewModel(pdfUrl, authenticated, fileDownloader, fileManager, sessionTokenRepository, resources);
  }
}
