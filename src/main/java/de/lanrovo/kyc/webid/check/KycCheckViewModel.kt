/*
 * Turns repeated KYC state lookups into one shared stream of states, and maps it into three view
 * outputs: error visibility, progress visibility and a success event. Because the stream is
 * shared, all outputs read the same polling run.
 */
package de.lanrovo.kyc.webid.check

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.model.user.KycStateResult
import de.lanrovo.domain.repository.user.KycRepository
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Each poll waits 5 seconds. A failed request ends empty instead of erroring, so repeatWhen polls
 * again. A duplicate state is dropped, and KycSuccess is emitted before the stream completes.
 */
class KycCheckViewModel @Inject constructor(
    kycRepository: KycRepository,
    schedulerProvider: SchedulerProvider
) : ViewModel(), KycCheckViewModelContract,
    KycCheckViewModelContract.Output {

    override fun getOutput(): KycCheckViewModelContract.Output = this

    // Polls the KYC state every 5 seconds until it succeeds
    private val kycStateResultObservable = kycRepository
        .getKycState()
        .toObservable()
        .delaySubscription(5, TimeUnit.SECONDS, schedulerProvider.computation())
        .map { it.state }
        .onErrorResumeWith(Observable.empty())
        .repeatWhen { it.delay(5, TimeUnit.SECONDS, schedulerProvider.computation()) }
        .takeUntil { it is KycStateResult.KycSuccess }
        .startWithItem(KycStateResult.KycWaitForResult)
        .distinctUntilChanged()
        .replayingShare()

    /**
     * Polling stops only on success, so a later poll can hide this error again.
     */
    override fun showErrorMessage(): Observable<Boolean> = kycStateResultObservable.map { it is KycStateResult.KycFailed }

    override fun progressBarIsVisible(): Observable<Boolean> =
        kycStateResultObservable.map { it is KycStateResult.KycWaitForResult }

    /**
     * Emits at most once, because the stream ends after KycSuccess.
     */
    override fun showNextScreen(): Observable<None> =
        kycStateResultObservable.filter { it is KycStateResult.KycSuccess }.map { None }
}
