/*
 * Supplies the session token: the stored one while it is still valid, otherwise a freshly fetched
 * one that is also saved to storage. A refresh request listens on tokenSubject and then signals
 * triggerSubject. The pipeline built in init turns the signals that flatMapFirst passes into
 * remote fetches and publishes each result on tokenSubject, where every listener waiting at that
 * moment receives it.
 */
package de.lanrovo.data.repositories.auth

import android.annotation.SuppressLint
import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.common.tooling.rx.flatMapFirst
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource
import de.lanrovo.data.datasources.auth.SessionTokenStorageDataSource
import de.lanrovo.data.models.SessionToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@SuppressLint("CheckResult")
class SessionTokenRepositoryImpl @Inject constructor(
    private val sessionTokenRemoteDataSource: SessionTokenRemoteDataSource,
    private val sessionTokenStorageDataSource: SessionTokenStorageDataSource
) : SessionTokenRepository {

    private val triggerSubject = PublishSubject.create<None>()
    private val tokenSubject = PublishSubject.create<TokenResponse>()

    init {
        triggerSubject
            .flatMapFirst {
                fetchToken()
            }
            .subscribeBy { tokenSubject.onNext(it) }
    }

    private fun fetchToken(): Observable<TokenResponse> {

        return sessionTokenRemoteDataSource
            .getSessionToken()
            .map { tokens ->
                tokens.sessionToken.token
            }
            .doOnSuccess { sessionTokenStorageDataSource.setSessionToken(it) }
            .map { TokenResponse.Success(it) as TokenResponse }
            .onErrorReturn { TokenResponse.Failure(it) }
            .toObservable()
    }

    override fun setSessionToken(token: String) {
        sessionTokenStorageDataSource.setSessionToken(token)
    }

    override fun getSessionTokenObservable(): Single<String> {
        // Storage is read when this method is called, not when the returned Single is subscribed.
        val localSessionToken = sessionTokenStorageDataSource.getSessionToken()
        return if (localSessionToken != null && !isExpired(localSessionToken)) {
            Single.just(localSessionToken.token)
        } else {
            Single.create<String> { emitter ->
                val disposable = triggerTokenObservable()
                    .subscribeBy(onError = emitter::onError, onSuccess = emitter::onSuccess)
                // Disposing the caller's subscription also drops its listener on tokenSubject.
                emitter.setCancellable(disposable::dispose)
            }
        }
    }

    // Tokens expiring within the next 10 seconds count as expired.
    private fun isExpired(token: SessionToken): Boolean {
        val currentDate = Date()
        // Example: with now at 1,000,000 ms, an expiresAt of 1,005,000 is below 1,010,000, so the
        // token counts as expired and a new one is fetched.
        return token.expiresAt < (currentDate.time + 10_000)
    }

    private fun triggerTokenObservable(): Single<String> {
        return Single.create { emitter ->
            tokenSubject
                .subscribeBy(onNext = {
                    when (it) {
                        is TokenResponse.Success -> emitter.onSuccess(it.token)
                        is TokenResponse.Failure -> emitter.onError(it.exception)
                    }
                })
                .also { emitter.setCancellable(it::dispose) }

            // The listener must be attached before this signal, because tokenSubject keeps no past
            // values and a result published synchronously would otherwise be missed.
            triggerSubject.onNext(None)
        }
    }

    override fun removeSessionToken() {
        sessionTokenStorageDataSource.removeSessionToken()
    }

    sealed class TokenResponse {
        data class Success(val token: String) : TokenResponse()
        data class Failure(val exception: Throwable) : TokenResponse()
    }
}
