/*
 * Each case calls a Retrofit API from StandInApis against BackendStandIn and reads the failure as
 * a BackendErrorException, checking its error code and HTTP status. All calls block, so each
 * request has its answer before the next line runs.
 */
package de.lanrovo.remote

import android.app.Application
import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.apis.LogoutApi
import de.lanrovo.remote.models.request.CreateAccountRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.testing.StandInApis
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The errors that callers of the app's Retrofit stack (RemoteApiModule) see, from the backend stand-in's answers: a
 * registration's rejected SMS code, a call without a session, and a backend that is down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteErrorTest {
    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(RuntimeEnvironment.getApplication())
    private val auth = apis.api(AuthApi::class.java)

    /**
     * materialize turns the error into a notification, so blockingGet returns it instead of
     * throwing. A completion without error gives null, and an error of any other type fails the
     * cast.
     */
    private fun errorOf(call: Completable) = call.materialize<Unit>().blockingGet().error as BackendErrorException

    /**
     * A random seven-digit suffix gives each call its own phone number. body()!! fails if the
     * answer has no body.
     */
    private fun registration() = auth.createAccount(CreateAccountRequest("+49151" + (1_000_000..9_999_999).random(),
        "device-key", null, "DE", null)).blockingGet().body()!!.registrationId

    @Test
    fun `a rejected code reaches the caller as the backend's first error`() {
        // The registration is created first, so the only thing left for the backend to reject is
        // the code "0000x".
        val error = errorOf(auth.sendCode(registration(), SendCodeRequest("0000x")))
        assertEquals(ResponseErrorType.VALIDATION_CODE_INVALID, error.backendError.errorCode)
        assertEquals(400, error.httpCode)
    }

    @Test
    fun `server failures and an empty 401 get fixed error types`() {
        // Logout is called without any login, which is what produces the empty 401.
        assertEquals(ResponseErrorType.AUTHENTICATION_ERROR, errorOf(apis.api(LogoutApi::class.java).logout()).backendError.errorCode)
        // The registration is made before the outage, because registering also needs the backend.
        val registrationId = registration()
        standIn.unavailable = true
        try {
            val serverError = errorOf(auth.sendCode(registrationId, SendCodeRequest("1234")))
            assertEquals(ResponseErrorType.SERVER_ERROR, serverError.backendError.errorCode)
            assertEquals(503, serverError.httpCode)
        } finally {
            // The flag is reset in finally, so the outage does not outlast this case when an
            // assertion fails.
            standIn.unavailable = false
        }
    }
}
