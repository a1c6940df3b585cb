/*
 * Implements the PIN reset repository by forwarding each reset step to an injected data source and
 * converting its results into domain types. Every step after the first takes a processId alongside
 * its own input.
 */
package de.lanrovo.data.repositories.auth

import de.lanrovo.data.datasources.auth.PinResetDataSource
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.data.mapper.mapToResetToken
import de.lanrovo.data.mapper.toPinReset
import de.lanrovo.domain.model.auth.PinReset
import de.lanrovo.domain.model.auth.ResetToken
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.PinResetRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinResetRepositoryImpl @Inject constructor(
    private val pinResetRemoteDataSource: PinResetDataSource
) : PinResetRepository {
    /**
     * The toPinReset conversion is applied to the whole Observable stream rather than to each item
     * through map.
     */
    override fun startPinResetProcess(phoneNumber: String): Observable<PinReset> =
        pinResetRemoteDataSource.startPinResetProcess(phoneNumber).toPinReset()

    override fun resendSmsCode(processId: String): Single<Countdown> =
        pinResetRemoteDataSource.resendSmsCode(processId).map { it.mapToCountdown() }

    override fun sendSmsCode(processId: String, smsCode: String): Completable =
        pinResetRemoteDataSource.sendSmsCode(processId, smsCode)

    /**
     * Like startPinResetProcess, this converts the stream as a whole instead of mapping item by
     * item.
     */
    override fun sendPuk(processId: String, puk: String): Observable<ResetToken> =
        pinResetRemoteDataSource.sendPuk(processId, puk).mapToResetToken()

    /**
     * resetToken is nullable and is passed on as given, null included.
     */
    override fun setNewPin(processId: String, resetToken: String?, pin: String): Completable =
        pinResetRemoteDataSource.setNewPin(processId, resetToken, pin)
}
