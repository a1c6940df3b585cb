/*
 * Runs the waiting list's repositories through the app's Retrofit setup with an OkHttp interceptor
 * in place of the backend. The interceptor records each request as one line and answers with
 * whatever status and body the test last put in `answer`. Each test sets `answer`, makes a call
 * and compares what the repository returned and the recorded lines. JUnit builds a new instance
 * for each test, so `sent` starts empty every time.
 */
package de.lanrovo.waitinglist

import de.lanrovo.common.core.push.PushDataSource
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.data.managers.EndpointManager
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.waitinglist.api.di.RemoteModule
import de.lanrovo.waitinglist.domain.model.WaitinglistPosition
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken
import de.lanrovo.waitinglist.domain.repository.PushNotificationRepositoryImpl
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepositoryImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The waiting list's calls through the app's Retrofit stack (RemoteApiModule, the waiting list's
 * RemoteModule, its data source and repositories) to a backend answered here by an interceptor.
 */
class WaitinglistRepositoryTest {

    /**
     * Each line reads "METHOD path?query body". A request without a query gives the text "null"
     * after the '?', and one without a body ends in a space, for example "GET
     * /api/v1/waitinglist/rank?token=reg1 ".
     */
    private val sent = mutableListOf<String>()
    /**
     * The status code and JSON body of the next answer.
     */
    private var answer = 200 to ""

    private val dataSource = RemoteApiModule().let { module ->
        val gson = module.provideGson(module.provideTypeAdapters())
        // The interceptor never calls chain.proceed: it builds the response itself, so no request
        // leaves the process.
        val backend = Interceptor { chain ->
            val request = chain.request()
            // Writing the body into an okio Buffer reads it as the UTF-8 text that was sent.
            sent += request.method + " " + request.url.encodedPath + "?" + request.url.encodedQuery + " " +
                Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // OkHttp's Response.Builder needs a request, a protocol, a code and a message before
            // build.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(answer.first).message("")
                .body(answer.second.toResponseBody("application/json".toMediaType())).build()
        }
        // Only the base URL for Retrofit; no connection is made because the interceptor answers
        // first.
        val endpoint = object : EndpointManager {
            override val endpointUrl = "http://backend.test"
        }
        val remote = RemoteModule()
        // Builds the API from the recording client and binds it as the waiting list's remote data
        // source.
        remote.bindWaitinglistRemoteDataSource(
            remote.provideWaitinglistApi(
                OkHttpClient.Builder().addInterceptor(backend).build(),
                module.provideRxRetrofitBuilder(gson, GsonPayloadConverter(gson), endpoint)
            )
        )
    }
    private val repository = WaitinglistRepositoryImpl(dataSource)

    @Test
    fun `an email registration keeps the backend's status, which picks the next screen`() {
        // A 204 with an empty body yields a token with no registration token or country, but it
        // still carries the status 204.
        answer = 204 to ""
        assertEquals(
            WaitinglistRegistrationToken(null, null, 204),
            repository.registerWithEmail("a@b.de", "DE").blockingGet()
        )
        // A 200 with a body fills the token and the country, and carries the status 200.
        answer = 200 to """{"registrationToken":"reg1","country":"DE"}"""
        assertEquals(
            WaitinglistRegistrationToken("reg1", "DE", 200),
            repository.registerWithEmail("a@b.de", "DE", "friend").blockingGet()
        )
        // The first call passed no referrer, so its body has no referrer field. The second call's
        // referrer is added after the country.
        assertEquals(
            listOf(
                """POST /api/v1/waitinglist/register?null {"email":"a@b.de","country":"DE"}""",
                """POST /api/v1/waitinglist/register?null {"email":"a@b.de","country":"DE","referrer":"friend"}""",
            ),
            sent
        )
    }

    @Test
    fun `the position is asked with the registration token and tells the region`() {
        // The backend's lowercase country "de" must come out as the region for "DE".
        answer = 200 to """{"position":42,"shareLink":"https://share.test/x","shareToken":"x","country":"de"}"""
        assertEquals(
            WaitinglistPosition(42, "https://share.test/x", "x", Region.fromCountryCode("DE")),
            repository.getPosition("reg1").blockingGet()
        )
        // The registration token travels as the token query parameter of a GET that has no body.
        assertEquals(listOf("GET /api/v1/waitinglist/rank?token=reg1 "), sent)
    }

    @Test
    fun `the position's country is told as its region on a phone set to Turkish too`() {
        val locale = Locale.getDefault()
        // Under Turkish case rules, upper-casing "i" gives a dotted capital I, so "it" could miss
        // the region IT unless the conversion ignores the default locale.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            answer = 200 to """{"position":7,"shareLink":"https://share.test/y","shareToken":"y","country":"it"}"""
            assertEquals(Region.IT, repository.getPosition("reg1").blockingGet().country)
        } finally {
            // Restores the default locale so later tests in the same JVM are not affected.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun `the device's push token is registered under the registration token`() {
        // This stub supplies the push token "push1" that must appear in the request body.
        val push = object : PushDataSource {
            override fun getPushToken(): Maybe<String> = Maybe.just("push1")
            override fun setPushToken(token: String, deviceId: String): Completable = Completable.complete()
            override fun deletePushToken() {}
        }
        // Only the platform "android" from this stub shows up in the recorded body.
        val device = object : DeviceInfoDataSource {
            override fun getDeviceVersion() = "15"
            override fun getModel() = "model"
            override fun getManufacturer() = "maker"
            override fun getPlatform() = "android"
            override fun getSdkInt() = 35
        }
        // The push endpoint answers with no content, which completes the call.
        answer = 204 to ""
        PushNotificationRepositoryImpl(push, dataSource, device).sendWaitinglistToken("reg1").blockingAwait()
        // The push token and the platform go in the body, and the registration token goes in the
        // query.
        assertEquals(listOf("""POST /api/v1/waitinglist/push?token=reg1 {"token":"push1","platform":"android"}"""), sent)
    }
}
