/*
 * Adapts MobileNumberChangeDataSource to the domain repository for a mobile-number change:
 * starting a process with a puk, setting the new number, then resending and submitting the SMS
 * code. Remote results are converted to ChangeProcess and Countdown, and code submission is passed
 * through as the data source's Completable.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.MobileNumberChangeDataSource
import de.lanrovo.data.mapper.mapToChangeProcess
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MobileNumberChangeRepositoryImpl @Inject constructor(
    private val mobileNumberChangeRemoteDataSource: MobileNumberChangeDataSource,
) : MobileNumberChangeRepository {


    /**
     * mapToChangeProcess is applied to the whole Observable rather than inside map, so it works as
     * an extension on the stream itself.
     */
    override fun startMobileNumberChangeProcess(puk: String): Observable<ChangeProcess> =
        mobileNumberChangeRemoteDataSource.startMobileNumberChangeProcess(puk).mapToChangeProcess()

    override fun setNewMobileNumber(processId: String, phoneNumber: String): Observable<Countdown> =
        mobileNumberChangeRemoteDataSource.setNewMobileNumber(processId, phoneNumber)
            .map { it.mapToCountdown() }

    override fun resendSmsCode(processId: String): Single<Countdown> =
        mobileNumberChangeRemoteDataSource.resendSmsCode(processId)
            .map { it.mapToCountdown() }

    override fun sendSmsCode(processId: String, code: String): Completable =
        mobileNumberChangeRemoteDataSource.sendSmsCode(processId, code)
}
