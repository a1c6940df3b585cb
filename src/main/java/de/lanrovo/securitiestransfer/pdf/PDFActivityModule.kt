/*
 * Supplies the PDF screen's dependencies to Dagger. It reads the PDF URL and the auth flag from
 * the intent that started PDFActivity, and gets the system DownloadManager. It builds FileManager
 * and FileDownloaderImpl from those pieces and binds PDFViewModel into the ViewModel map. The
 * @Named qualifiers keep the String and Boolean bindings apart from other bindings of the same
 * type.
 */
package de.lanrovo.securitiestransfer.pdf

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloader
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloaderImpl
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager
import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModel
import javax.inject.Named
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class PDFActivityModule {
    @Provides
    @Named("pdfUrl")
    fun providesPdfUrl(activity: PDFActivity): String {
        // A missing extra throws when this binding is first requested, so PDFActivity must always
        // be started with the URL extra.
        return activity.intent.getStringExtra("extra.string.pdf_url") ?: throw IllegalArgumentException("No PDF URL passed")
    }

    @Provides
    @Named("authenticated")
    fun providesAuthenticatedFlag(activity: PDFActivity): Boolean {
        // An absent extra gives false, so by default the download is made without authentication.
        return activity.intent.getBooleanExtra("extra.boolean.require_auth", false)
    }

    @Provides
    fun provideDownloadManager(context: Context): DownloadManager {
        return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    @Provides
    fun providesFileDownloader(
        activity: PDFActivity,
        downloadManager: DownloadManager,
        fileManager: FileManager,
    ): FileDownloader {
        return FileDownloaderImpl(activity, downloadManager, fileManager)
    }

    @Provides
    fun provideFileCreator(@Named("appPackageName") applicationId: String, context: Context): FileManager {
        return FileManager(applicationId, context)
    }

    @Provides
    @IntoMap
    @ViewModelKey(PDFViewModel::class)
    fun providesViewModel(viewModel: PDFViewModel): ViewModel {
        // Returns the injected instance into a map keyed by PDFViewModel::class, so a map-based
        // factory can look it up by class.
        return viewModel
    }
}
