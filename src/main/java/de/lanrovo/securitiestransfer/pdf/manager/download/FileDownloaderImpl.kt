/*
 * Implements FileDownloader on the Android DownloadManager. download builds a request aimed at a
 * cache file from FileManager and adds a bearer header when a token is given. downloadRequest then
 * turns enqueueing plus a DownloadBroadcastReceiver into a Single. The receiver's result is mapped
 * one-to-one onto FileDownloader.Result, with Success carrying the destination file. The receiver
 * is unregistered once the Single succeeds or is disposed.
 */
package de.lanrovo.securitiestransfer.pdf.manager.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager
import io.reactivex.rxjava3.core.Single
import java.io.File

class FileDownloaderImpl(
    val context: Context,
    val downloadManager: DownloadManager,
    private val fileManager: FileManager,
) : FileDownloader {

    override fun download(pdfUrl: String, fileName: String, authToken: String?): Single<FileDownloader.Result> {
        val file = fileManager.createCacheFile(fileName)
        val request = DownloadManager.Request(Uri.parse(pdfUrl))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.parse("file://" + file.path))
            .setHiddenInDownloadsUi()
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // With a null token no Authorization header is sent.
        authToken?.let {
            request.addRequestHeader("Authorization", "Bearer $authToken")
        }

        return this.downloadRequest(request, file)
    }

    private fun DownloadManager.Request.setHiddenInDownloadsUi(): DownloadManager.Request {
        // setVisibleInDownloadsUi is deprecated from Q and has no effect there, so it is only
        // called on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setVisibleInDownloadsUi(false)
        }
        return this
    }

    private fun downloadRequest(request: DownloadManager.Request, file: File): Single<FileDownloader.Result> {
        // Nothing is enqueued until subscription, and each new subscription enqueues a separate
        // download.
        return Single.create { emitter ->
            // Each subscription gets its own receiver, registered before its download is enqueued.
            val receiver = DownloadBroadcastReceiver(downloadManager)
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            val downloadId = downloadManager.enqueue(request)

            receiver.resultCallback = { id, result ->
                if (id == downloadId) {
                    emitter.onSuccess(
                        when (result) {
                            DownloadBroadcastReceiver.Result.Success -> FileDownloader.Result.Success(file)
                            DownloadBroadcastReceiver.Result.Unknown -> FileDownloader.Result.Unknown
                            is DownloadBroadcastReceiver.Result.Failure -> FileDownloader.Result.Failure(result.errorCode)
                        }
                    )
                }
            }

            // Single.create calls this after onSuccess as well as on dispose, so the receiver is
            // released in both cases.
            emitter.setCancellable {
                context.unregisterReceiver(receiver)
            }
        }
    }
}
