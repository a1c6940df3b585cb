/*
 * Implements the waiting list repository by forwarding each call to the remote data source and
 * converting its answer with a domain mapper. It holds no state of its own, so every call goes to
 * the backend.
 */
package de.lanrovo.waitinglist.domain.repository

import de.lanrovo.waitinglist.api.datasources.WaitinglistDataSource
import de.lanrovo.waitinglist.domain.mapper.mapToToken
import de.lanrovo.waitinglist.domain.mapper.mapToTokenRequest
import de.lanrovo.waitinglist.domain.mapper.mapToWaitinglistPosition
import de.lanrovo.waitinglist.domain.model.WaitinglistPosition
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class WaitinglistRepositoryImpl @Inject constructor(
    private val waitinglistRemoteDataSource: WaitinglistDataSource,
) : WaitinglistRepository {

    // The email registration keeps the HTTP status: the screens pick the next step from it.
    override fun registerWithEmail(email: String, country: String, referralCode: String?): Single<WaitinglistRegistrationToken> =
        waitinglistRemoteDataSource.registerWithEmail(email, country, referralCode).mapToTokenRequest()

    /**
     * Google registration is converted like the token exchange, with mapToToken rather than the
     * mapToTokenRequest of the email path.
     */
    override fun registerWithGoogle(token: String, country: String, referralCode: String?): Single<WaitinglistRegistrationToken> =
        waitinglistRemoteDataSource.registerWithGoogle(token, country, referralCode).mapToToken()

    override fun getToken(emailToken: String): Single<WaitinglistRegistrationToken> =
        waitinglistRemoteDataSource.getToken(emailToken).mapToToken()

    /**
     * The raw position answer becomes a WaitinglistPosition through mapToWaitinglistPosition.
     */
    override fun getPosition(registrationToken: String): Single<WaitinglistPosition> =
        waitinglistRemoteDataSource.getPosition(registrationToken).mapToWaitinglistPosition()

    /**
     * The invite mail returns no data, so the data source's Completable is passed on as it is.
     */
    override fun resendInviteMail(email: String): Completable =
        waitinglistRemoteDataSource.resendInviteMail(email)
}
