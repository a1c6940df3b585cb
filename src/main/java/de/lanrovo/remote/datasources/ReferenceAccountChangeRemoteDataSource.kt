/*
 * Forwards each step of a reference-account change to the injected API and converts results into
 * data-layer models. Only startProcess and resendSmsCode return data, so only they go through a
 * mapper. The other three wrap their string argument in a request object and return the API's
 * Completable as is. Nothing is subscribed here.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.ReferenceAccountChangeDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.ReferenceAccountChangeApi
import de.lanrovo.remote.mapper.mapToChangeProcess
import de.lanrovo.remote.mapper.mapToCountdown
import de.lanrovo.remote.models.request.ReferenceAccountRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendPukRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ReferenceAccountChangeRemoteDataSource @Inject constructor(
    private val referenceAccountChangeApi: ReferenceAccountChangeApi,
) : ReferenceAccountChangeDataSource {

    /**
     * Each emitted item is converted with mapToChangeProcess, and errors skip the mapper.
     */
    override fun startProcess(): Observable<HttpResponse.ChangeProcess> = referenceAccountChangeApi.startProcess().map { it.mapToChangeProcess() }

    override fun resendSmsCode(processId: String): Single<HttpResponse.Countdown> = referenceAccountChangeApi.resendSmsCode(processId).map { it.mapToCountdown() }

    /**
     * processId is passed through unchanged, and only the code is wrapped, in SendCodeRequest.
     */
    override fun sendSmsCode(processId: String, code: String): Completable =
        referenceAccountChangeApi.sendSmsCode(processId, SendCodeRequest(code))

    override fun sendPuk(processId: String, puk: String): Completable =
        referenceAccountChangeApi.sendPuk(processId, SendPukRequest(puk))

    override fun setNewReferenceAccount(processId: String, referenceAccount: String): Completable =
        referenceAccountChangeApi.setNewReferenceAccount(processId, ReferenceAccountRequest(referenceAccount))
}
