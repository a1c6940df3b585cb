/*
 * Checks two paths of the PDF download. The first builds the form's URL through
 * AccountTransferViewModel and subscribes to PDFViewModel's file. It then plays the download
 * manager's part on Robolectric's shadow: it reads each enqueued request, fetches the file over
 * OkHttp, writes it to the request's destination, marks the request successful and broadcasts the
 * completion. The second subscribes twice to one FileDownloaderImpl download and completes every
 * enqueued request the same way, without writing files. In both, idling the main looper after the
 * broadcasts lets the results arrive before the asserts.
 */
package de.lanrovo.securitiestransfer

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.utils.Outcome
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.remote.managers.HttpEndpointManager
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloader
import de.lanrovo.securitiestransfer.pdf.manager.download.FileDownloaderImpl
import de.lanrovo.securitiestransfer.pdf.manager.files.FileManager
import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModel
import de.lanrovo.securitiestransfer.presentation.AccountTransferViewModel
import de.lanrovo.securitiestransfer.service.AccountTransferService
import de.lanrovo.testing.StandInApis
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The securities transfer overview's form: the overview's view model names the PDF on the backend, and the PDF
 * screen's view model has the device's download manager fetch it with the session token. The download manager's work
 * (fetching the request into its file and announcing the completion) is done here, as the device would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecuritiesTransferPdfTest {
    private val standIn = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    private val apis = StandInApis(context)

    @Test
    fun theOverviewsFormIsDownloadedWithTheSessionAndOffered() {
        // A random number keeps this account apart from others on the backend. The login provides
        // the session token that the download must carry.
        val phone = "+49151" + (1_000_000..9_999_999).random()
        standIn.openAccount(phone, "1234", BigDecimal.TEN)
        apis.login(phone, "1234")
        val session = apis.sessionToken
        // The URL is built from the same environment the APIs use, so it points at
        // BackendStandIn.API.
        val pdfUrl = AccountTransferViewModel(AccountTransferService(HttpEndpointManager(apis.environment))).pdfUrl
        assertEquals(BackendStandIn.API + "/api/v1/auth/account/transfer/securities/pdf", pdfUrl)

        val downloads = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val fileManager = FileManager(context.packageName, context)
        // The session repository hands back the logged-in token. Setting and removing a token do
        // nothing here.
        val pdfScreen = PDFViewModel(pdfUrl, true, FileDownloaderImpl(context, downloads, fileManager), fileManager,
            object : SessionTokenRepository {
                override fun setSessionToken(sessionToken: String) = Unit
                override fun getSessionTokenObservable(): Single<String> = Single.just(session)
                override fun removeSessionToken() = Unit
            }, context.resources)
        // Subscribing starts the download, and test() keeps the emitted outcomes for the end.
        val pdf = pdfScreen.output.pdfFile.test()

        // The view model's outputs share one download, so one request is enqueued.
        val shadow = shadowOf(downloads)
        // Ids are scanned from 0 through requestCount, skipping ids with no request, so the list
        // holds every enqueued request whatever id the first one got.
        val requests = (0L..shadow.requestCount).mapNotNull { shadow.getRequest(it) }.map { shadowOf(it) }
        assertEquals(1, requests.size)
        for (request in requests) {
            assertEquals(pdfUrl, request.uri.toString())
            // The request must carry exactly one header: the session as a bearer token.
            assertEquals(listOf("Authorization" to "Bearer $session"), request.requestHeaders.map { it.first to it.second })
            // The same request, made directly, fetches the real bytes from the backend. The 200
            // shows the token is accepted.
            val answer = OkHttpClient().newCall(Request.Builder().url(pdfUrl).header("Authorization", "Bearer $session").build()).execute()
            assertEquals(200, answer.code)
            // Parent folders are created first, since the destination's directory may not exist
            // yet.
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(answer.body!!.bytes())
            request.status = DownloadManager.STATUS_SUCCESSFUL
            // The completion broadcast names the request by its id, as the system's would.
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The single outcome must be a value, and its file must begin with the PDF header "%PDF".
        val file = (pdf.values().single() as Outcome.Value<File>).value
        assertTrue(String(file.readBytes()).startsWith("%PDF"))
        // Once the file is there, saving is enabled and loading is over.
        pdfScreen.output.saveButtonIsActive.test().assertValue(true)
        pdfScreen.output.isLoadingPdf().test().assertValue(false)
    }

    @Test
    fun eachSubscriptionToADownloadGetsItsOwnDownloadsEnd() {
        val downloads = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val download = FileDownloaderImpl(context, downloads, FileManager(context.packageName, context))
            .download(BackendStandIn.API + "/api/v1/auth/account/transfer/securities/pdf", "form.pdf", null)
        val first = download.test()
        // Two subscribers to the same download. Each must get a Success of its own.
        val second = download.test()

        val shadow = shadowOf(downloads)
        // Every enqueued request is marked successful and announced without writing a file, so
        // both subscribers end on the status alone.
        for (id in (0L..shadow.requestCount).filter { shadow.getRequest(it) != null }) {
            shadowOf(shadow.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
        // Idling the main looper lets the completion receivers run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        first.assertValue { it is FileDownloader.Result.Success }
        second.assertValue { it is FileDownloader.Result.Success }
    }
}
