/*
 * Contract for the waiting list backend: registering by email or Google token, exchanging an email
 * token, reading the position and resending the invite mail, each as one Rx result.
 */
package de.lanrovo.waitinglist.domain.repository

import de.lanrovo.waitinglist.domain.model.WaitinglistPosition
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface WaitinglistRepository {

    /**
     * Callers may leave out referralCode; overrides keep this null default, since Kotlin forbids
     * redeclaring a default in an override.
     */
    fun registerWithEmail(email: String, country: String, referralCode: String? = null): Single<WaitinglistRegistrationToken>

    fun registerWithGoogle(token: String, country: String, referralCode: String? = null): Single<WaitinglistRegistrationToken>

    fun getToken(emailToken: String): Single<WaitinglistRegistrationToken>

    fun getPosition(registrationToken: String): Single<WaitinglistPosition>

    fun resendInviteMail(email: String): Completable
}
