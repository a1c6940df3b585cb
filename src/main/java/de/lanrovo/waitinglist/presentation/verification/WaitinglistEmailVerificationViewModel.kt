/*
 * Drives the waiting-list email verification screen by turning an email token from the view into
 * either a next screen or an error dialog. At construction it checks for a stored registration
 * token and, if one exists, emits Position at once without building any request pipeline.
 * Otherwise each token passed to setEmailToken starts a repository call through tokenRequest. One
 * shared result feeds a success branch for getNextScreen and an error branch for
 * getTokenValidationError. Results sit in BehaviorSubjects, so a view that subscribes later still
 * gets the latest value.
 */
package de.lanrovo.waitinglist.presentation.verification

import androidx.lifecycle.ViewModel

import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase
import de.lanrovo.common.utils.Outcome
import de.lanrovo.common.utils.isError
import de.lanrovo.common.utils.isValue
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository
import de.lanrovo.waitinglist.presentation.verification.WaitinglistEmailVerificationViewModelContract.NextScreenType

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

class WaitinglistEmailVerificationViewModel @Inject constructor(
    private val waitinglistRepository: WaitinglistRepository,
    private val waitingslistRegistrationTokenUseCase: SecureWaitingslistRegistrationTokenUseCase,
) : WaitinglistEmailVerificationViewModelContract,
    WaitinglistEmailVerificationViewModelContract.Input,
    WaitinglistEmailVerificationViewModelContract.Output,
    ViewModel() {

    /**
     * Holds both pipeline subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    override fun getInput(): WaitinglistEmailVerificationViewModelContract.Input = this
    override fun getOutput(): WaitinglistEmailVerificationViewModelContract.Output = this

    /**
     * Receives tokens from setEmailToken; when a stored token exists nothing subscribes to it, so
     * tokens pushed then start no request.
     */
    private val emailTokenSubject = BehaviorSubject.create<String>()
    private val screenTypeSubject = BehaviorSubject.create<NextScreenType>()
    private val invalidTokenSubject = BehaviorSubject.create<ErrorDialogType>()

    override fun getNextScreen(): Observable<NextScreenType> = screenTypeSubject
    override fun getTokenValidationError(): Observable<ErrorDialogType> = invalidTokenSubject

    init {
        // A stored registration token means verification is already done
        if (hasStoredWaitingListToken()) {
            screenTypeSubject.onNext(NextScreenType.Position)
        } else {
            // switchMapSingle drops an in-flight request when a newer token arrives, and
            // replayingShare lets the two subscriptions below share one request instead of each
            // starting its own.
            val tokenObservable = emailTokenSubject.switchMapSingle(::tokenRequest).replayingShare()

            disposables += tokenObservable
                .isValue
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { screenTypeSubject.onNext(it) })

            disposables += tokenObservable
                .isError
                .map {
                    it.toErrorDialogType()
                }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { invalidTokenSubject.onNext(it) }
                )
        }

    }

    private fun hasStoredWaitingListToken(): Boolean {
        // A null read and an empty string both count as no stored token.
        return ((waitingslistRegistrationTokenUseCase.read())?.isNotEmpty() ?: false)
    }

    override fun setEmailToken(emailToken: String) {
        emailTokenSubject.onNext(emailToken)
    }

    /**
     * onErrorReturn turns failures into Outcome.Error values, so a failed request does not end the
     * token stream and later tokens are still handled.
     */
    private fun tokenRequest(emailToken: String): Single<Outcome<NextScreenType, ResponseError.BackendError>> {
        return waitinglistRepository.getToken(emailToken)
            .map { token ->
                token.registrationToken?.let { validToken ->
                    waitingslistRegistrationTokenUseCase.set(validToken)
                    // Position is returned only after the received registration token has been
                    // stored; a null token yields Unknown and stores nothing.
                    NextScreenType.Position
                } ?: NextScreenType.Unknown
            }
            .map<Outcome<NextScreenType, ResponseError.BackendError>> { Outcome.Value(it) }
            .onErrorReturn { error ->
                Outcome.Error(NetworkErrorParser.backendErrorFrom(error))
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here also cancels any request still running inside switchMapSingle.
        disposables.clear()
    }
}
