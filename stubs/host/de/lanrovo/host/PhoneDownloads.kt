// The phone's download manager (host side): Android's system service that fetches what an app enqueues, in the
// background, and announces each download's end. Robolectric's keeps the requests and fetches none; on the start
// command's phone this fetches each new one as a phone does (its URL with its headers, into its destination file),
// marks it successful or failed, and broadcasts its completion to the app (the securities transfer's form, PDFActivity).
package de.lanrovo.host

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager

object PhoneDownloads {
    private val client = OkHttpClient()

    /** Ten times a second, the downloads that the app has enqueued since (their ids count up from 0) are started. */
    fun serve(app: Application, main: Handler, next: Long = 0) {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        var id = next
        while (downloads.getRequest(id) != null) fetch(app, main, shadowOf(downloads.getRequest(id++)))
        main.postDelayed({ serve(app, main, id) }, 100)
    }

    private fun fetch(app: Application, main: Handler, download: ShadowDownloadManager.ShadowRequest) {
        val request = Request.Builder().url(download.uri.toString()).apply { download.requestHeaders.forEach { header(it.first, it.second) } }.build()
        Thread {
            val body = runCatching { client.newCall(request).execute().use { if (it.isSuccessful) it.body!!.bytes() else null } }.getOrNull()
            main.post {
                body?.let { File(download.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(it) }
                download.status = if (body != null) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id))
            }
        }.start()
    }
}
