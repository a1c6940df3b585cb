/*
 * Routes each AuthDataSource call to one of four remote APIs. Login, logout and account deletion
 * each have their own API, while account creation and the code and pin steps go through AuthApi.
 * The code, pin and resend calls are keyed by a registrationId. Replies carrying tokens or a
 * countdown are mapped into data-layer models.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.auth.AuthDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.AuthApi
import de.lanrovo.remote.apis.DeleteAccountApi
import de.lanrovo.remote.apis.LoginApi
import de.lanrovo.remote.apis.LogoutApi
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.mapper.mapToTokens
import de.lanrovo.remote.models.request.CreateAccountRequest
import de.lanrovo.remote.models.request.LoginRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPinRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import retrofit2.Response

class AuthRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val logoutApi: LogoutApi,
    private val authApi: AuthApi,
    private val deleteAccountApi: DeleteAccountApi
) : AuthDataSource {

    /**
     * LoginRequest takes the pin first and the phone number second.
     */
    override fun login(pin: String, phoneNumber: String): Single<HttpResponse.Tokens> =
        loginApi.login(LoginRequest(pin, phoneNumber)).map { it.mapToTokens() }

    override fun logout(): Completable = logoutApi.logout()

    /**
     * Unlike the other calls, this returns the raw Retrofit Response without mapping, so callers
     * can read the HTTP status themselves. The nullable pin2Opt and referralCode pass into the
     * request as they are.
     */
    override fun createAccount(
        phoneNumber: String,
        deviceKey: String,
        pin2Opt: String?,
        jurisdiction: String,
        referralCode: String?
    ): Single<Response<HttpResponse.UserAccount>> =
        authApi.createAccount(CreateAccountRequest(phoneNumber, deviceKey, pin2Opt, jurisdiction, referralCode))

    override fun sendCode(registrationId: String, validationCode: String): Completable =
        authApi.sendCode(registrationId, SendCodeRequest(validationCode))

    /**
     * Posts the pin and the optional second pin for the given registrationId, then maps the reply
     * to tokens, as login does.
     */
    override fun sendPin(
        registrationId: String,
        pin: String,
        pin2Opt: String?
    ): Single<HttpResponse.Tokens> =
        authApi.sendPin(registrationId, SendPinRequest(pin, pin2Opt)).map { it.mapToTokens() }

    /**
     * The reply is mapped to a Countdown model for the caller to use.
     */
    override fun resendCode(registrationId: String): Single<HttpResponse.Countdown> =
        authApi.resendCode(registrationId).map { it.mapToCountdown() }

    override fun deleteAccount(): Completable = deleteAccountApi.deleteAccount()
}
