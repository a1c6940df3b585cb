/*
 * Runs the TAN entry step by pushing entered TANs through a subject and verifying each
 * six-character one against the repository. The resulting LOADING, SUCCESS and FAILURE states are
 * shared by the state, progress-bar and next-screen streams. Call setParameters before a TAN is
 * entered, because the action id is read when each verification starts. Cancel clicks pass through
 * unchanged as the close-dialog stream.
 */
package de.lanrovo.kyc.webid.tan

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.repository.user.KycRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class KycTanViewModel @Inject constructor(
    private val kycRepository: KycRepository,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), KycTanViewModelContract, KycTanViewModelContract.Input, KycTanViewModelContract.Output
{
    override fun getInput(): KycTanViewModelContract.Input = this
    override fun getOutput(): KycTanViewModelContract.Output = this

    private var actionId = "";

    override fun setParameters(actionId: String) {
        this.actionId = actionId;
    }

    private val tanSubject: PublishSubject<String> = PublishSubject.create()
    private val cancelSubject: PublishSubject<None> = PublishSubject.create()

    override fun setTan(tan: String) {
        tanSubject.onNext(tan)
    }

    override fun cancelClicked() {
        cancelSubject.onNext(None)
    }

    // replayingShare gives all three outputs one upstream subscription, so each TAN is verified
    // once, and a late subscriber gets the latest state right away.
    private val submitLoadingStateObservable: Observable<KycTanViewModelContract.TanState> = tanSubject
        .filter { it.length == 6 }
        .switchMap {
            kycRepository.verifyTan(actionId, it)
                .toObservable()
                .map { response ->
                    if ((response.result != "false") && (response.result.isNotEmpty()))
                        // Success needs a result that is non-empty and not the string "false"; for
                        // example "true" succeeds, while an empty result or "false" fails.
                        KycTanViewModelContract.TanState.SUCCESS
                    else
                        KycTanViewModelContract.TanState.FAILURE
                }
                .onErrorReturn {
                    // A failed call maps to FAILURE inside switchMap, so the shared stream stays
                    // alive and later TANs can still be verified.
                    KycTanViewModelContract.TanState.FAILURE
                }
                .startWithItem(KycTanViewModelContract.TanState.LOADING)
        }
        .replayingShare()

    override fun submitTanState(): Observable<KycTanViewModelContract.TanState> =
        submitLoadingStateObservable

    // Emits true while a verification is pending and false once SUCCESS or FAILURE arrives.
    override fun progressBarIsVisible(): Observable<Boolean> = submitLoadingStateObservable
        .map { it == KycTanViewModelContract.TanState.LOADING }

    // Each SUCCESS becomes one None, delivered 400 ms later on the computation scheduler.
    override fun showNextScreen(): Observable<None> = submitLoadingStateObservable
        .filter { it == KycTanViewModelContract.TanState.SUCCESS }
        .map { None }
        .delay(400, TimeUnit.MILLISECONDS, schedulerProvider.computation())

    override fun closeDialog(): Observable<None> = cancelSubject

}
