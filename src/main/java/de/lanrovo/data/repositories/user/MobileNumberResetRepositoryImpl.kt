/*
 * Drives a mobile-number reset through MobileNumberResetDataSource: a process started from an
 * installation process id, a puk exchanged for a ResetToken, the new number sent with the device
 * public key, then SMS code resend and validation. Results become ChangeProcess, ResetToken and
 * Countdown domain values, and the token string is taken again by setNewNumber and validateCode.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.core.security.EcdsaKeyStoreManager
import de.lanrovo.data.datasources.user.MobileNumberResetDataSource
import de.lanrovo.data.mapper.mapToChangeProcess
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.data.mapper.mapToResetToken
import de.lanrovo.domain.model.auth.ResetToken
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.MobileNumberResetRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MobileNumberResetRepositoryImpl @Inject constructor(
    private val mobileNumberResetRemoteDataSource: MobileNumberResetDataSource,
    private val keyStoreManager: EcdsaKeyStoreManager,
) : MobileNumberResetRepository {

    override fun startMobileNumberResetProcess(installationProcessId: String): Observable<ChangeProcess> =
        mobileNumberResetRemoteDataSource.startMobileNumberResetProcess(installationProcessId)
            .mapToChangeProcess()

    override fun sendPuk(processId: String, puk: String): Observable<ResetToken> =
        mobileNumberResetRemoteDataSource.sendPuk(processId, puk)
            .mapToResetToken()

    override fun setNewNumber(
        processId: String,
        token: String,
        phoneNumber: String,
    ): Observable<Countdown> {
        // The key is read at the moment setNewNumber is called, not when the returned Observable
        // is subscribed, and comes back as a nullable X9.62 encoding for the device-key alias.
        val publicKey = keyStoreManager.getPublicKeyAsX962("lanrovo.keystore.device_key")
        // A missing key does not fail the call; the request goes ahead with an empty string in its
        // place.
        return mobileNumberResetRemoteDataSource.setNewNumber(
            processId,
            token,
            phoneNumber,
            publicKey ?: ""
        ).map { it.mapToCountdown() }
    }

    override fun resendSmsCode(processId: String): Single<Countdown> =
        mobileNumberResetRemoteDataSource.resendSmsCode(processId).map { it.mapToCountdown() }

    override fun validateCode(processId: String, token: String, code: String): Completable =
        mobileNumberResetRemoteDataSource.validateCode(processId, token, code)
}
