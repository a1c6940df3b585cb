package de.lanrovo.kyc.webid

import android.app.Application
import de.evvono.mobile_app.sdk.domain.EUserActionIdentState
import de.evvono.mobile_app.sdk.WebIdSdkEnvironment
import de.evvono.mobile_app.sdk.impl.WebIdMobileAppSdkFactory
import de.lanrovo.coreandroid.date.SimpleDateFormatter
import de.lanrovo.domain.model.user.KycStateResult
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.host.backend.WebIdGateway
import de.lanrovo.remote.apis.RegistrationApi
import de.lanrovo.remote.apis.WebIdApi
import de.lanrovo.remote.datasources.WebIdRemoteDataSource
import de.lanrovo.app.core.rx.AppSchedulerProvider
import de.lanrovo.kyc.webid.tan.KycTanViewModel
import de.lanrovo.kyc.webid.tan.KycTanViewModelContract.TanState
import okhttp3.Headers
import java.io.File
import java.net.URI
import java.security.KeyStore
import java.security.cert.X509Certificate
import okhttp3.CertificatePinner
import org.junit.Assert.assertEquals
import de.lanrovo.testing.StandInApis
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 21, the WebID video ident: at its start the app's KYC repository starts the KYC at the backend stand-in, then its
 * WebID SDK looks the action up at the stand-in's WebID gateway, which has it wait for the video call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebIdIdentStartTest {
    private val standIn = BackendStandIn.start()
    private val context = RuntimeEnvironment.getApplication()
    private val apis = StandInApis(context)

    private fun <T> api(type: Class<T>): T = apis.api(type)

    /** The SDK as the app's KYC module builds it, pinned to the stand-in's certificate instead of the gateway's. */
    private fun webIdSdk() = WebIdCredentials.TESTING.let { credentials ->
        val trust = KeyStore.getInstance("PKCS12").apply {
            File("stubs/host/standin-trust.p12").inputStream().use { load(it, "standin".toCharArray()) }
        }
        val certificate = trust.getCertificate(trust.aliases().nextElement()) as X509Certificate
        WebIdMobileAppSdkFactory().create(WebIdSdkEnvironment(URI(BackendStandIn.WEBID), CertificatePinner.pin(certificate)),
            credentials.username, credentials.apiKey, context)
    }

    /** A registration whose personal data is complete, waiting for its identification, logged in; its phone number. */
    private fun registeredAndLoggedIn(): String {
        val phone = "+49151" + (1_000_000..9_999_999).random()
        synchronized(standIn.bank) {
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, "1234").apply { personalDataSubmitted = true; state = "REGISTRATION_KYC" }
        }
        apis.login(phone, "1234")
        return phone
    }

    private fun repository() = WebIdKycRepository(WebIdRemoteDataSource(api(RegistrationApi::class.java), api(WebIdApi::class.java)),
        webIdSdk(), SimpleDateFormatter(context))

    @Test
    fun startingTheKycGivesAnActionThatWaitsForTheVideoCallAtTheCallCentre() {
        registeredAndLoggedIn()
        val repository = repository()

        val started = repository.startKycProcess().blockingGet()
        assertEquals(KycStateResult.KycWaitForResult, started.state)
        assertEquals(started.actionId, repository.getKycState().blockingGet().actionId)

        val action = repository.verifyActionId(started.actionId).blockingGet().userAction
        assertEquals(EUserActionIdentState.VIDEOCALL_PENDING, action.userActionStatus.identState)
        assertEquals(WebIdGateway.CALL_CENTRE, repository.getKycCallAddress(started.actionId).blockingGet().msg.queue)
    }

    /**
     * Job 21's TAN step, as the TAN sheet runs it: in the call the agent has the TAN sent to the user's phone (played here
     * at the stand-in's gateway); a wrong TAN is refused, the one from the SMS finishes the identification.
     */
    @Test
    fun theTanFromTheSmsFinishesTheIdentAndAWrongOneIsRefused() {
        val phone = registeredAndLoggedIn()
        val repository = repository()
        val actionId = repository.startKycProcess().blockingGet().actionId
        val agent = { step: String -> standIn.webId.handle("POST", "/mobile-app/v2/user-actions/$actionId/$step", ByteArray(0),
            Headers.headersOf("Authorization", "Basic agent")) }
        agent("request-send-tan")
        val tan = standIn.log.codesFor(phone).last()
        val viewModel = KycTanViewModel(repository, AppSchedulerProvider())
        viewModel.setParameters(actionId)
        val states = viewModel.submitTanState().test()
        val next = viewModel.showNextScreen().test()

        viewModel.setTan(if (tan == "000000") "111111" else "000000")
        states.awaitCount(2)
        viewModel.setTan(tan)
        next.awaitCount(1)

        assertEquals(listOf(TanState.LOADING, TanState.FAILURE, TanState.LOADING, TanState.SUCCESS), states.values())
        assertEquals(KycStateResult.KycSuccess, repository.getKycState().blockingGet().state)
    }
}
