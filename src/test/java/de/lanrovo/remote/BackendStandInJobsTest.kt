/*
 * Runs the app's own network clients against BackendStandIn under Robolectric: the Retrofit APIs
 * from StandInApis for registration, login review, personal data and assets, and two websocket
 * mobile server clients for orders, savings plans, price alarms and the watchlist. Tests that need
 * a customer open a fresh account under a random number, so they share no customer state. The
 * mobile-server tests first call openMobileServer, which starts the shared Scarlet lifecycle and
 * blocks until connected, and closeMobileServer aborts both lifecycles after every test. Errors
 * are read through errorOf, which unwraps the backend error code, and websocket answers through
 * subscribe, which encodes topics with the session token and times out after ten seconds.
 */
package de.lanrovo.remote

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.common.feature.remote.OrderResponse
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.common.feature.savingsplan.api.SavingsPlansResponse
import de.lanrovo.common.feature.savingsplan.api.topic.SavingsPlanTopic
import de.lanrovo.data.models.response.PortfolioResponse
import de.lanrovo.data.models.response.PriceAlarmResponse
import de.lanrovo.data.models.response.WatchlistResponse
import de.lanrovo.data.models.topic.ConnectionInfoTopic
import de.lanrovo.data.models.topic.OrderTopic
import de.lanrovo.data.models.topic.PortfolioTopic
import de.lanrovo.data.models.topic.PriceAlarmTopic
import de.lanrovo.data.models.topic.WatchlistTopic
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.loginreview.data.LoginReviewApi
import de.lanrovo.mobileserver.MobileServerClient
import de.lanrovo.mobileserver.MobileServerFactory
import de.lanrovo.mobileserver.MobileServerService
import de.lanrovo.mobileserver.ReconnectLifecycle
import de.lanrovo.generaldocumentuploading.data.GeneralDocumentUploadingRepository
import de.lanrovo.generaldocumentuploading.data.api.GeneralDocumentUploadingApi
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequestInfo
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.profile.personaldata.data.api.PersonalDataApi
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.pinresetrequired.data.api.PinResetRequiredApi
import de.lanrovo.pinresetrequired.data.api.model.GetProcessIdRequestModel
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import de.lanrovo.remote.apis.DocumentUploadApi
import de.lanrovo.remote.apis.AssetsApi
import de.lanrovo.remote.managers.WebsocketEndpointManager
import de.lanrovo.testing.StandInApis
import de.lanrovo.websocket.mobileserver.MobileServerLogger
import de.lanrovo.websocket.mobileserver.MobileServerClientImpl as WebsocketMobileServerClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's jobs against the backend stand-in, through the app's own client code as its modules build it: the
 * Retrofit interfaces with the app's Gson and error adapter on the stored DEV environment's hosts, and the websocket
 * mobile server client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInJobsTest {
    /**
     * JUnit creates a new instance for each test method, so start and the API set are built once
     * per test.
     */
    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(RuntimeEnvironment.getApplication())
    private val auth = apis.auth
    /**
     * Drives the client from MobileServerFactory; websocketLifecycle below drives the websocket
     * module's client, and both receive the abort in closeMobileServer.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Assigned by openMobileServer, so subscribe and the reconnect test must run after it, or
     * lateinit throws.
     */
    private lateinit var mobileServer: MobileServerClient
    private val websocketLifecycle = LifecycleRegistry()

    private fun phone() = "+49151" + (1_000_000..9_999_999).random()

    /**
     * Returns the backend error code of whatever call throws: a BackendErrorException itself or,
     * when a blocking Rx call has wrapped it, its cause; any other exception fails the cast and
     * with it the test.
     */
    private fun errorOf(call: () -> Any?): ResponseErrorType {
        try {
            call()
        } catch (e: Exception) {
            // Rx's blocking calls wrap the checked exception.
            return ((e as? BackendErrorException) ?: (e.cause as BackendErrorException)).backendError.errorCode
        }
        // Reached only when call returned normally; the throw after fail gives Kotlin a
        // non-returning path for the declared ResponseErrorType result.
        fail("no error")
        throw AssertionError()
    }

    @Test
    fun registrationConfirmsThePhoneWithTheSmsCodeAndSetsThePin() {
        val phone = phone()
        // The registration id comes from the response body; the country is DE and the other
        // optional arguments are null.
        val registrationId = auth.createAccount(phone, "device-key", null, "DE", null).blockingGet().body()!!.registrationId
        assertEquals(ResponseErrorType.VALIDATION_CODE_INVALID, errorOf { auth.sendCode(registrationId, "0000x").blockingAwait() })
        auth.sendCode(registrationId, standIn.log.codesFor(phone).last()).blockingAwait()
        // Setting the PIN returns tokens whose account state is REGISTRATION_PERSONAL, so the
        // account is not yet active.
        val tokens = auth.sendPin(registrationId, "2468", null).blockingGet()
        assertEquals("REGISTRATION_PERSONAL", tokens.accountState)

        // A wrong PIN fails with PIN_INVALID, while the right one logs in to the same jurisdiction
        // that the registration tokens carry.
        assertEquals(ResponseErrorType.PIN_INVALID, errorOf { auth.login("1357", phone).blockingGet() })
        assertEquals(tokens.jurisdiction, auth.login("2468", phone).blockingGet().jurisdiction)
        // Registering the number again leads to the login: no new registration.
        assertEquals(null, auth.createAccount(phone, "device-key", null, "DE", null).blockingGet().body())
    }

    /** Logs in a new active account with [cash] and opens the mobile server as the app's MobileServerModule does. */
    private fun openMobileServer(cash: BigDecimal) {
        val phone = phone()
        standIn.openAccount(phone, "1234", cash)
        apis.login(phone, "1234")
        // Built on the environment's websocket endpoint with the connection info JSON, 21 as
        // passed, exponential backoff from 100 ms up to 5000 ms, and the shared lifecycle.
        mobileServer = MobileServerFactory.create(WebsocketEndpointManager(apis.environment).endpointUrl, OkHttpClient.Builder(),
            connectionInfo(), 21, ExponentialBackoffStrategy(100L, 5000L), lifecycle)
        // Started once the client listens, as the app's foreground starts it: Scarlet's events are not replayed, and a
        // socket opened before the client subscribes would leave its handshake unsent.
        lifecycle.onNext(Lifecycle.State.Started)
        // As the app's SubscriptionManagerImpl does, subscribe once the client is connected.
        mobileServer.isConnectedObservable().filter { it }.timeout(30, TimeUnit.SECONDS).blockingFirst()
    }

    /**
     * Serialised with the app's Gson; the version is BackendStandIn.APP_VERSION, the same value
     * the assets test expects as the recommended Android version.
     */
    private fun connectionInfo() =
        apis.gson.toJson(ConnectionInfoTopic("install", "de.lanrovo.app", BackendStandIn.APP_VERSION, "android", "35", "de"))

    /** The websocket module's mobile server client, on a Scarlet service as MobileServerFactory builds the app's one. */
    private fun openWebsocketMobileServer(): WebsocketMobileServerClient {
        // The reconnect lifecycle is combined with websocketLifecycle, so the Scarlet service is
        // driven by both.
        val reconnect = ReconnectLifecycle(LifecycleRegistry())
        val service = Scarlet.Builder().webSocketFactory(OkHttpClient().newWebSocketFactory(WebsocketEndpointManager(apis.environment).endpointUrl))
            .lifecycle(websocketLifecycle.combineWith(reconnect)).addStreamAdapterFactory(RxJava2StreamAdapterFactory()).build()
            .create(MobileServerService::class.java)
        // The logger discards every message; answers are handled on the computation scheduler.
        val client = WebsocketMobileServerClient(connectionInfo(), 21, service, reconnect, Schedulers.computation(), object : MobileServerLogger {
            override fun debug(message: String) = Unit
            override fun info(message: String) = Unit
            override fun error(message: String, throwable: Throwable) = Unit
        })
        // Started only after the client exists, for the same reason given in openMobileServer,
        // then waits up to 30 s for the connection.
        websocketLifecycle.onNext(Lifecycle.State.Started)
        client.isConnectedObservable.filter { it }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        return client
    }

    /**
     * A request stays subscribed while the client reconnects ([lifecycle] stops and starts again); a request made after
     * that is answered to its own subscriber only.
     */
    private fun aRequestAfterAReconnect(lifecycle: LifecycleRegistry, connected: Observable<Boolean>, request: (String) -> Observable<String>) {
        // awaitCount(1) waits for the first answer to the watchlist request and keeps that
        // TestObserver subscribed through the reconnect.
        val before = request(apis.payloadConverter.convert(WatchlistTopic.Overview(), apis.sessionToken)).test().awaitCount(1)
        // Waiting on connected after each lifecycle change makes sure the socket really went down
        // and came back before the next request.
        lifecycle.onNext(Lifecycle.State.Stopped.WithReason())
        connected.filter { !it }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        lifecycle.onNext(Lifecycle.State.Started)
        connected.filter { it }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        // The portfolio request must get its own answer within 10 s.
        request(apis.payloadConverter.convert(PortfolioTopic.Overview(), apis.sessionToken)).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Had the portfolio answer also reached the earlier subscriber, it would now hold two
        // values instead of one.
        before.assertValueCount(1)
    }

    /** A subscription as the app's subscription manager requests it; an answer that does not come fails the test. */
    private fun subscribe(topic: Topic) =
        mobileServer.requestSubscription(apis.payloadConverter.convert(topic, apis.sessionToken)).timeout(10, TimeUnit.SECONDS)

    /**
     * Decodes each answer payload into type with the app's payload converter.
     */
    private fun <T> subscribe(topic: Topic, type: Class<T>) = subscribe(topic).map { apis.payloadConverter.convert(it, type) }

    @After
    fun closeMobileServer() {
        // Aborting both lifecycles closes whichever client the test opened.
        lifecycle.onNext(Lifecycle.State.Stopped.AndAborted)
        websocketLifecycle.onNext(Lifecycle.State.Stopped.AndAborted)
    }

    @Test
    fun anOrderPlacedOverTheMobileServerShowsInThePortfolio() {
        // With 1000.00 in cash the market buy of 3 shares is expected to succeed.
        openMobileServer(BigDecimal("1000.00"))
        val order = OrderTopic.SimpleCreateOrder("process", OrderTopic.SimpleCreateOrderParameters("LSX", "DE000RHW0017",
            OrderTopic.SimpleCreateOrderMode.Market, OrderTopic.OrderType.Buy, 3, false), emptyList())
        val answer = subscribe(order, OrderResponse.OrderActionResponse::class.java).blockingFirst()
        assertEquals(OrderResponse.OrderActionResponseStatus.SUCCEEDED, answer.status)

        // Positions may arrive after the order's answer, so the portfolio stream is filtered until
        // a position appears.
        val portfolio = subscribe(PortfolioTopic.Overview(), PortfolioResponse.Overview::class.java)
            .filter { it.positions.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("DE000RHW0017", portfolio.positions.single().instrumentId)
        // compareTo ignores scale, so 3 and 3.00 compare as equal where equals would not.
        assertEquals(0, BigDecimal(3).compareTo(portfolio.positions.single().netSize))

        // 1000 shares go beyond what the remaining cash covers; only that the status is not
        // SUCCEEDED is checked.
        val tooMuch = OrderTopic.SimpleCreateOrder("process", OrderTopic.SimpleCreateOrderParameters("LSX", "DE000RHW0017",
            OrderTopic.SimpleCreateOrderMode.Market, OrderTopic.OrderType.Buy, 1000, false), emptyList())
        assertTrue(subscribe(tooMuch, OrderResponse.OrderActionResponse::class.java).blockingFirst().status !=
            OrderResponse.OrderActionResponseStatus.SUCCEEDED)
    }

    @Test
    fun aRequestAfterAReconnectReachesNoSubscriberOfAnEarlierOne() {
        openMobileServer(BigDecimal.ZERO)
        // The same reconnect check runs first on the factory-built client and then on the
        // websocket module's client, each with its own lifecycle and connection stream.
        aRequestAfterAReconnect(lifecycle, mobileServer.isConnectedObservable(), mobileServer::requestSubscription)
        val websocketMobileServer = openWebsocketMobileServer()
        aRequestAfterAReconnect(websocketLifecycle, websocketMobileServer.isConnectedObservable, websocketMobileServer::requestSubscription)
    }

    @Test
    fun savingsPlansPriceAlarmsAndTheWatchlistKeepWhatTheCustomerSet() {
        openMobileServer(BigDecimal.ZERO)
        // A monthly plan of 50 starting on day 15 of the month.
        val plan = SavingsPlanModel.SavingsPlanConfig("DE000RHW0017", 50, SavingPlan.IntervalType.MONTHLY,
            SavingPlan.StartDate(SavingPlan.StartDateType.DAY_OF_MONTH, 15, null))
        assertEquals(OrderResponse.OrderActionResponseStatus.SUCCEEDED,
            subscribe(SavingsPlanTopic.CreateSavingsPlan(plan, emptyList()), OrderResponse.OrderActionResponse::class.java).blockingFirst().status)
        val plans = subscribe(SavingsPlanTopic.SavingsPlans(), SavingsPlansResponse::class.java).blockingFirst().savingsPlans
        // The single stored plan must carry the amount of 50 compared by value, so the created
        // plan was kept as set.
        assertEquals(0, BigDecimal(50).compareTo(plans.single().amount))

        // ignoreElements with blockingAwait waits for the create to finish but drops its content;
        // the second instrument id is expected to end in an error instead.
        subscribe(PriceAlarmTopic.Create("DE000NLE0026", 30f)).ignoreElements().blockingAwait()
        subscribe(PriceAlarmTopic.Create("XX0000000000", 30f)).test().awaitDone(10, TimeUnit.SECONDS).assertError(Exception::class.java)
        // The overview arrives as an array; single asserts exactly one alarm, so the failed create
        // added none.
        val alarm = subscribe(PriceAlarmTopic.Overview(), Array<PriceAlarmResponse.Overview>::class.java).blockingFirst().single()
        assertEquals("DE000NLE0026", alarm.instrumentId)
        // The target sent as the float 30 must come back equal by value to 30.00.
        assertEquals(0, BigDecimal("30.00").compareTo(alarm.targetPrice))

        // The added instrument must be the watchlist's only entry afterwards.
        subscribe(WatchlistTopic.Add("US00PSW00035")).ignoreElements().blockingAwait()
        val watchlist = subscribe(WatchlistTopic.Overview(), Array<WatchlistResponse.WatchlistItem>::class.java).blockingFirst()
        assertEquals(listOf("US00PSW00035"), watchlist.map { it.instrumentId })
    }

    @Test
    fun aNameChangeWithItsDocumentIsReviewedAndBecomesThePersonalData() {
        val phone = phone()
        standIn.openAccount(phone, "1234", BigDecimal.ZERO)
        apis.login(phone, "1234")
        val personalData = PersonalDataRepository(apis.api(PersonalDataApi::class.java))
        val current = personalData.getPersonalData().blockingGet()

        // A name change made ready for review with no document attached ends up Rejected.
        val withoutDocument = personalData.requestNameChange("Erika", "Beispiel", current).blockingGet()
        personalData.setReadyForReview(withoutDocument).blockingAwait()
        assertTrue(personalData.getReviewStatus(ChangeRequestType.NAME).blockingGet() is InReviewStatus.Rejected)

        // A second request gets its own process id, and the certificate is uploaded against that
        // id with the CHANGE_NAME purpose and a title resource of 0.
        val processId = personalData.requestNameChange("Erika", "Beispiel", current).blockingGet()
        val certificate = File.createTempFile("marriage", ".pdf").apply { writeText("%PDF-1.4 certificate") }
        GeneralDocumentUploadingRepository(apis.api(GeneralDocumentUploadingApi::class.java), apis.api(DocumentUploadApi::class.java))
            .upload(certificate, "Marriage certificate", RequireDocumentInfo(documentType = DocumentType.MARRIAGE_CERTIFICATE,
                titleResource = 0, requestInfo = RequestInfo(processId, DocumentRequestPurpose.PersonalDetailsChange.CHANGE_NAME)))
            .blockingAwait()
        personalData.setReadyForReview(processId).blockingAwait()
        // With the document attached, the same status query now reports UnderReview.
        assertEquals(InReviewStatus.UnderReview, personalData.getReviewStatus(ChangeRequestType.NAME).blockingGet())
        standIn.approve(phone)
        assertEquals("Beispiel", personalData.getPersonalData().blockingGet().lastName)
    }

    @Test
    fun aReportedLoginRequiresANewPin() {
        val phone = phone()
        standIn.openAccount(phone, "1234", BigDecimal.ZERO)
        apis.login(phone, "1234")
        val review = apis.api(LoginReviewApi::class.java)
        // The login notice logged for this phone ends in the token, taken as the text after its
        // last space.
        val token = standIn.log.lines.last { it.startsWith("login notice to $phone:") }.substringAfterLast(' ')
        // The attempt reports the loopback address, as the login came from this machine; an
        // unknown token is answered with NOT_FOUND.
        assertEquals("127.0.0.1", review.getLoginAttempt(token).blockingGet().ip)
        assertEquals(ResponseErrorType.NOT_FOUND, errorOf { review.getLoginAttempt("unknown").blockingGet() })

        review.report(token).blockingGet()
        val resetToken = standIn.log.lines.last { it.startsWith("push to $phone: PIN reset required") }.substringAfterLast(' ')
        // Counts the codes sent to this phone before the process id is fetched, so the assertion
        // below can see that exactly one more code was sent.
        val codes = standIn.log.codesFor(phone).size
        assertTrue(apis.api(PinResetRequiredApi::class.java).getProcessId(GetProcessIdRequestModel(resetToken, "device-key")).blockingGet().processId.isNotEmpty())
        assertEquals(codes + 1, standIn.log.codesFor(phone).size)
    }

    @Test
    fun theAssetsHostServesTheVersionsThatBlockOldApps() {
        val assets = apis.assetsApi(AssetsApi::class.java)
        // The blocker's recommended Android version must equal APP_VERSION, the version sent in
        // the connection info.
        assertEquals(BackendStandIn.APP_VERSION, assets.getBlocker().blockingGet().recommendedVersion.android)
    }
}
