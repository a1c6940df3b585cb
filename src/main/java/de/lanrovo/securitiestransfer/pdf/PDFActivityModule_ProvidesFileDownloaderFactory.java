/*
 * Supplies FileDownloader instances by combining three dependencies, the PDFActivity, a
 * DownloadManager and a FileManager, each pulled from its own provider and then passed to
 * PDFActivityModule.providesFileDownloader. Those providers may themselves be factories, so one
 * get() can set off the DownloadManager and FileManager factories in turn. The static create and
 * providesFileDownloader methods let generated code build the factory or invoke the module with
 * ready values.
 */
package de.lanrovo.securitiestransfer.pdf;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloader;
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager;

import javax.inject.Provider;

public final class PDFActivityModule_ProvidesFileDownloaderFactory implements Factory<FileDownloader> {
  private final PDFActivityModule module;

  private final Provider<PDFActivity> activityProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public PDFActivityModule_ProvidesFileDownloaderFactory(PDFActivityModule module,
      Provider<PDFActivity> activityProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FileDownloader get() {
    // Providers are read left to right, activity first, so an exception from an earlier one stops
    // the later ones from being resolved.
    return providesFileDownloader(module, activityProvider.get(), downloadManagerProvider.get(), fileManagerProvider.get());
  }

  public static PDFActivityModule_ProvidesFileDownloaderFactory create(PDFActivityModule module,
      Provider<PDFActivity> activityProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new PDFActivityModule_ProvidesFileDownloaderFactory(module, activityProvider, downloadManagerProvider, fileManagerProvider);
  }

  public static FileDownloader providesFileDownloader(PDFActivityModule instance,
      PDFActivity activity, DownloadManager downloadManager, FileManager fileManager) {
    // A null result from the module throws NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesFileDownloader(activity, downloadManager, fileManager));
  }
}
