/*
 * Wraps the remote data source for changing the reference account and turns its responses into
 * domain models. startProcess opens the change flow. The other four methods each take a processId
 * string, plus an SMS code, PUK or new account string where needed. Confirm-only calls return the
 * data source's Completable unchanged, so its errors reach the caller as they are.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.ReferenceAccountChangeDataSource
import de.lanrovo.data.mapper.mapToChangeProcess
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.domain.model.user.ChangeProcess
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReferenceAccountChangeRepositoryImpl @Inject constructor(
    private val referenceAccountChangeRemoteDataSource: ReferenceAccountChangeDataSource,
) :
    ReferenceAccountChangeRepository {

    override fun startProcess(): Observable<ChangeProcess> {
        // mapToChangeProcess is applied to the whole Observable rather than inside map, so that
        // extension decides how each emission is converted.
        return referenceAccountChangeRemoteDataSource.startProcess().mapToChangeProcess()
    }

    override fun resendSmsCode(processId: String): Single<Countdown> {
        // Each resend response becomes a Countdown through map; an error from the Single passes
        // through without reaching the mapper.
        return referenceAccountChangeRemoteDataSource.resendSmsCode(processId).map { it.mapToCountdown() }
    }

    override fun sendSmsCode(processId: String, code: String): Completable {
        return referenceAccountChangeRemoteDataSource.sendSmsCode(processId, code)
    }

    override fun sendPuk(processId: String, puk: String): Completable {
        return referenceAccountChangeRemoteDataSource.sendPuk(processId, puk)
    }

    override fun setNewReferenceAccount(processId: String, referenceAccount: String): Completable {
        return referenceAccountChangeRemoteDataSource.setNewReferenceAccount(processId, referenceAccount)
    }

}
