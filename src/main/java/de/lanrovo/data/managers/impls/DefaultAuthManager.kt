/*
 * Handles authentication: PIN registration, PIN login, login with a stored refresh token, lock and
 * logout. Each successful server login goes through handleLogin, which stores the session token,
 * optional refresh token, phone number, jurisdiction and first-login time, then moves the app
 * state to Login. Lock removes only the session token. Logout also clears secure storage, disables
 * biometrics and removes the local push token. Registration is judged solely by whether a refresh
 * token is stored.
 */
package de.lanrovo.data.managers.impls

import com.gojuno.koptional.None

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.feature.domain.auth.AccountState
import de.lanrovo.common.feature.domain.auth.AuthManager
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.repository.TokenRepository
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource
import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.data.managers.AppStateManager.AuthAction
import de.lanrovo.data.mapper.mapToAccountState
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import de.lanrovo.domain.interactor.securedata.ClearSecureDataStorage
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.repository.PushNotificationRepository
import de.lanrovo.domain.repository.auth.AuthRepository
import de.lanrovo.domain.repository.auth.LoginRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DefaultAuthManager @Inject constructor(
    private val appStateManager: AppStateManager,
    private val loginRepository: LoginRepository,
    private val biometricsActivatedUseCase: BiometricsActivatedUseCase,
    private val firstLoginUseCase: FirstLoginUseCase,
    private val authRepository: AuthRepository,
    private val secureWaitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    private val tokenRepository: TokenRepository,
    private val clearSecureDataStorage: ClearSecureDataStorage,
    private val sessionTokenRepository: SessionTokenRepository,
    private val sessionTokenRemoteDataSource: SessionTokenRemoteDataSource,
    private val jurisdictionSetterUseCase: JurisdictionSetterUseCase,
    private val pushNotificationRepository: PushNotificationRepository,
) : AuthManager {

    private fun handleLogin(
        sessionToken: String,
        refreshToken: String?,
        phoneNumber: String?,
        jurisdiction: Jurisdiction
    ) {
        sessionTokenRepository.setSessionToken(sessionToken)
        // A null refresh token, as passed by loginWithRefreshToken, leaves any stored refresh
        // token in place. A null phone number likewise keeps the stored one.
        refreshToken?.let { tokenRepository.setRefreshToken(it) }
        phoneNumber?.let {
            securePhoneNumberUseCase.create(it) }
        jurisdictionSetterUseCase.setJurisdiction(jurisdiction)
        // Passes the current time in epoch milliseconds.
        firstLoginUseCase.maybeSetFirstLogin(Date().time)
        // The transition comes last, after all credentials and the jurisdiction are stored.
        appStateManager.transitionTo(AuthAction.Login)
    }

    /**
     * Keeps the refresh token and secure data. If a refresh token was stored, isRegistered still
     * reports true after a lock.
     */
    private fun handleLock() {
        sessionTokenRepository.removeSessionToken()
        appStateManager.transitionTo(AuthAction.Lock)
    }

    private fun handleLogout() {
        sessionTokenRepository.removeSessionToken()
        clearSecureDataStorage()
        biometricsActivatedUseCase.enable(false)
        pushNotificationRepository.removeLocalPushToken()
        appStateManager.transitionTo(AuthAction.Logout)
    }

    override fun isLoggedIn(): Boolean = appStateManager.isLoggedIn()

    override fun isRegistered(): Boolean = tokenRepository.hasRefreshToken()

    override fun register(registrationId: String, pin: String, phoneNumber: String): Single<None> {

        // Sends the PIN together with the stored waiting-list registration token. On success the
        // user is logged in with the supplied phone number, and only a None marker is emitted.
        return authRepository.sendPin(
            registrationId,
            pin,
            secureWaitingslistRegistrationTokenUseCase.read()
        )
            .doOnSuccess {
                handleLogin(it.sessionToken, it.refreshToken, phoneNumber, it.jurisdiction)
            }
            .map { None }
    }


    /**
     * Because both subscribeOn and observeOn use the io scheduler, handleLogin runs on an io
     * thread, not on the caller's thread.
     */
    override fun login(pin: String, phoneNumber: String): Single<AccountState> {
        return loginRepository.login(pin, phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess {
                handleLogin(it.sessionToken, it.refreshToken, phoneNumber, it.jurisdiction)
            }
            .map { it.accountState }
    }

    /**
     * Destructures the session response. The first component holds the token, the second the user
     * whose account state is mapped, and the third the country code, which is turned into a
     * jurisdiction. Errors are logged and still reach the subscriber.
     */
    override fun loginWithRefreshToken(): Single<AccountState> = sessionTokenRemoteDataSource.sessionToken
        .doOnSuccess { (token, _, countryCode) ->
            handleLogin(
                sessionToken = token.token,
                refreshToken = null,
                phoneNumber = null,
                jurisdiction = countryCode.toJurisdiction()
            )
        }
        .map { (_, user) ->
            user.accountState.mapToAccountState()
        }
        .doOnError {
            Timber.e(it)
        }

    /**
     * Resolves the country code through Region.fromCountryCode and wraps the region in a
     * Jurisdiction.
     */
    private fun String.toJurisdiction(): Jurisdiction =
        Region.fromCountryCode(this)
            .let { Jurisdiction(it) }

    /**
     * Nothing runs until subscription. handleLogout then runs on an io thread.
     */
    override fun logout(): Completable = loginRepository.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            // logout even if request fails
            .onErrorComplete()
            .doOnComplete {
                handleLogout()
            }

    /**
     * Clears local state without a server call. fromCallable defers the work until subscription.
     */
    override fun localLogout(): Completable = Completable.fromCallable { handleLogout() }

    /**
     * Runs synchronously on the caller's thread.
     */
    override fun lockAuthManager() {
        handleLock()
    }
}
