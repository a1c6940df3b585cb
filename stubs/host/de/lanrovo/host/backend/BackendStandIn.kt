// Backend stand-in (host side): a small server in place of the app's backend, which cannot be had here. It answers, on
// https://127.0.0.1:443 with a self-signed certificate (stubs/host/standin-key.p12), the hosts of the app's DEV
// environment: the own REST API and the websocket mobile server (api.dev.pretrade.example: RestApi, MobileServer; the
// help center's own DEV host api.dev.broker.example is answered by the same RestApi), the assets host
// (assets.dev.pretrade.example: versions.json, images) and the WebID gateway of the test credentials
// (test.webid-solutions.de: WebIdGateway, with the video call's signalling). OkHttp's mockwebserver does the HTTP, TLS
// and WebSocket plumbing; the Bank holds the state. The run points the app at it by settings:
// -Djdk.net.hosts.file=stubs/host/hosts, -Djavax.net.ssl.trustStore=stubs/host/standin-trust.p12 (app-pom.xml's
// standin.jvm.args) and the stored environment DEV (pointApp). Start it alone with
// `mvn -f app-pom.xml -o -q test-compile -P backend-stand-in`.
package de.lanrovo.host.backend

import android.content.Context
import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.kyc.webid.WebIdCredentials
import de.lanrovo.local.datasources.EnvironmentStorageDataSource
import de.lanrovo.local.managers.SharedPreferencesManager
import okhttp3.CertificatePinner
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.math.BigDecimal
import java.net.BindException
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BackendStandIn private constructor(val port: Int) {
    val log = StandInLog()
    val bank = Bank(log)
    private val api = RestApi(bank, API)
    private val mobileServer = MobileServer(bank)
    /** The WebID gateway; tests play the WebID agent's side of the call through it. */
    val webId = WebIdGateway(bank)
    private var server = MockWebServer()
    /** While set, the API host answers 503 with no body, as a backend down for maintenance does; only tests set it. */
    @Volatile var unavailable = false
    /** The app versions that the assets host names: older apps are asked to update, or blocked; only tests change them. */
    @Volatile var recommendedVersion = APP_VERSION
    @Volatile var deprecatedVersion = "0.0.0"
    private lateinit var clock: ScheduledExecutorService

    private fun listen(): BackendStandIn {
        // Another run on this machine (a build in another checkout) may hold the port until its tests end.
        val deadline = System.currentTimeMillis() + 20 * 60_000L
        var waiting = false
        while (true) {
            server.useHttps(sslContext().socketFactory, false)
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            }
            try {
                server.start(InetAddress.getByName("127.0.0.1"), port)
                break
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                if (!waiting) log.say("port $port is in use, waiting for it")
                waiting = true
                server = MockWebServer()
                Thread.sleep(3_000)
            }
        }
        clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend stand-in clock").apply { isDaemon = true } }
        clock.scheduleAtFixedRate({
            try {
                synchronized(bank) { bank.tick(System.currentTimeMillis()) }
                mobileServer.refresh()
            } catch (e: Exception) {
                log.say("clock: $e")
            }
        }, 1, 1, TimeUnit.SECONDS)
        log.say("listening on https://127.0.0.1:$port for $API, $ASSETS and $WEBID")
        return this
    }

    private val handOver = Runnable { stop() }

    fun stop() {
        clock.shutdownNow()
        server.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        // HTTP/2 names the host in ":authority", HTTP/1.1 in "Host".
        val host = (request.getHeader(":authority") ?: request.getHeader("Host") ?: "").substringBefore(':')
        val path = url.encodedPath
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            if (host != WEBID.removePrefix("https://").trimEnd('/')) return MockResponse().withWebSocketUpgrade(mobileServer.listener())
            // the video call's signalling, in the protocol that its client asks for
            val signalling = webId.signalling(path) ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Sec-WebSocket-Protocol", "nornelio-protocol").withWebSocketUpgrade(signalling)
        }
        val body = request.body.readByteArray()
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val (status, content) = when {
            unavailable && host == API.removePrefix("https://") -> 503 to null
            host == ASSETS.removePrefix("https://") -> assets(path)
            host == WEBID.removePrefix("https://").trimEnd('/') -> webId.handle(request.method!!, path, body, request.headers)
            else -> api.handle(request.method!!, path, query, body, request.headers)
        }
        if (status >= 400) log.say("${request.method} $host$path -> $status ${content ?: ""}")
        val response = MockResponse().setResponseCode(status)
        return when (content) {
            null -> response
            is Raw -> response.setHeader("Content-Type", content.contentType).setBody(Buffer().write(content.bytes))
            else -> response.setHeader("Content-Type", "application/json; charset=utf-8").setBody(content.toString())
        }
    }

    private fun assets(path: String): Pair<Int, Any?> = when {
        path == "/assets/files/versions.json" -> 200 to Wire.json(RestApi.blockerState(recommendedVersion, deprecatedVersion))
        path.endsWith(".png") || path.startsWith("/img/") -> 200 to Raw("image/png", Images.png(path))
        else -> 404 to Wire.errors(ApiError(404, "NOT_FOUND", "", "$path not found"))
    }

    /** Opens an active account at once, as the bank's review would, with [cash] on its cash account. */
    fun openAccount(phone: String, pin: String, cash: BigDecimal, firstName: String = "Erika", lastName: String = "Muster"): Account =
        synchronized(bank) {
            val registration = bank.createRegistration(phone, "host", "DE")
            bank.confirmRegistration(registration.id, registration.code)
            bank.setRegistrationPin(registration.id, pin).also { account ->
                account.firstName = firstName
                account.lastName = lastName
                account.kycState = "SUCCESS"
                account.personalDataSubmitted = true
                api.activated(account)
                if (cash.signum() > 0) bank.deposit(account, cash)
            }
        }

    /**
     * A registered customer's active account (openAccount), holding what the registration gave it: e-mail, birth date
     * and place, citizenship, address, tax residency with its tax ID and reference account.
     */
    fun openCustomer(phone: String, pin: String, cash: BigDecimal): Account = openAccount(phone, pin, cash).also {
        synchronized(bank) {
            it.email = "erika.muster@example.com"; it.emailVerified = true
            it.birthday = "1980-02-01"; it.birthplace = "Berlin"; it.birthcountry = "DE"; it.citizenships += "DE"
            it.street = "Hauptstr."; it.houseNo = "5a"; it.zip = "10115"; it.city = "Berlin"
            it.taxId = "86095742719"; it.taxResidencies["DE"] = it.taxId
            it.referenceAccount = "DE02120300000000202051"
            bank.changed()
        }
    }

    /**
     * The bank's review of an account in review: its identification succeeded, the account becomes active; its change
     * requests under review are approved.
     */
    fun approve(phone: String) = synchronized(bank) {
        val account = bank.byPhone(phone) ?: error("no account for $phone")
        account.kycState = "SUCCESS"
        if (account.state != "ACTIVE") api.activated(account)
        account.changeRequests.filter { it.status == "UNDER_REVIEW" }.forEach { api.approveChange(account, it) }
        bank.changed()
    }

    /** The bank wants a proof of address from the account: its state is the address verification until one is uploaded. */
    fun wantProofOfAddress(phone: String) = synchronized(bank) {
        (bank.byPhone(phone) ?: error("no account for $phone")).state = "REGISTRATION_ADDRESS_VERIFICATION"
        bank.changed()
    }

    /** A transfer that reaches the account's cash account. */
    fun deposit(phone: String, amount: BigDecimal) = synchronized(bank) {
        bank.deposit(bank.byPhone(phone) ?: error("no account for $phone"), amount)
    }

    companion object {
        const val API = "https://api.dev.pretrade.example"
        const val ASSETS = "https://assets.dev.pretrade.example"
        const val WEBID = "https://test.webid-solutions.de/"
        const val APP_VERSION = "1.0.0"
        const val PORT = 443
        private const val PASSWORD = "standin"

        @Volatile private var running: BackendStandIn? = null

        /** Under this system property the stand-in that holds the port leaves how to stop it (a Runnable). */
        private const val HOLDER = "standin.holder"

        /**
         * Starts the stand-in once per JVM (tests share it) and returns it. Each Robolectric sandbox loads this class
         * anew: a sandbox whose stand-in does not hold the port (the tests of another runner ran in between) stops the
         * one that holds it and starts its own.
         */
        @JvmStatic
        @Synchronized
        fun start(): BackendStandIn {
            val holder = System.getProperties()[HOLDER]
            running?.takeIf { it.handOver === holder }?.let { return it }
            (holder as? Runnable)?.run()
            return BackendStandIn(Integer.getInteger("standin.port", PORT)).listen().also {
                running = it
                System.getProperties()[HOLDER] = it.handOver
            }
        }

        /**
         * Points the app at the stand-in: stores the environment DEV where the app's EnvironmentStorageDataSource reads
         * it, and pins the WebID gateway of the app's test credentials to the stand-in's certificate, as the trust store
         * setting does for the other hosts. Call it before the app's graph reads its hosts (before LanroVoApplication.onCreate).
         */
        @JvmStatic
        fun pointApp(context: Context) {
            EnvironmentStorageDataSource(SharedPreferencesManager(context)).setEnvironment(Environment.DEV)
            val keyStore = KeyStore.getInstance("PKCS12")
            File(System.getProperty("standin.keystore", "stubs/host/standin-key.p12")).inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
            WebIdCredentials.TESTING.sha[0] = CertificatePinner.pin(keyStore.getCertificate(keyStore.aliases().nextElement()))
            check(System.getProperty("jdk.net.hosts.file") != null) { "run with the stand-in's settings (app-pom.xml: standin.jvm.args)" }
        }

        private fun sslContext(): SSLContext {
            val keyStore = KeyStore.getInstance("PKCS12")
            val file = File(System.getProperty("standin.keystore", "stubs/host/standin-key.p12"))
            file.inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        /** The start command: runs the stand-in until the process is stopped; optional args open an account: phone PIN cash. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start()
            if (args.size >= 2) {
                val account = standIn.openAccount(args[0], args[1], BigDecimal(args.getOrElse(2) { "0" }))
                standIn.log.say("account ${account.phone} with PIN ${args[1]} is open")
            }
            Thread.currentThread().join()
        }
    }
}
