/*
 * Backs a screen where the user turns tracking off or on and then submits the choice. The state
 * read once at construction is the baseline for every comparison. Toggle events go into a subject
 * that replays the latest value. Each submit takes that latest value and persists it only when it
 * differs from the baseline. The same comparison drives whether the submit button is enabled.
 */
package de.lanrovo.presentation.viewmodels.trackingconfig

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.interactor.DisableTrackingUseCase
import de.lanrovo.common.core.tracking.interactor.IsTrackingDisabledUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class TrackingConfigViewModel @Inject constructor(
    private val isTrackingDisabledUseCase: IsTrackingDisabledUseCase,
    private val disableTrackingUseCase: DisableTrackingUseCase
) : ViewModel(),
    TrackingConfigViewModelContract,
    TrackingConfigViewModelContract.Input,
    TrackingConfigViewModelContract.Output {

    override fun getInput(): TrackingConfigViewModelContract.Input = this
    override fun getOutput(): TrackingConfigViewModelContract.Output = this

    private val disableTrackingSubject = BehaviorSubject.create<Boolean>()
    private val submitSubject = PublishSubject.create<None>()

    /**
     * Read once at construction, so later changes made through disableTrackingUseCase do not move
     * this baseline.
     */
    private val initialState = isTrackingDisabledUseCase()

    private val submitObservable: Observable<Boolean> = submitSubject
        .switchMap {
            // The behavior subject replays the latest toggle, so take(1) gives the current choice
            // at once; if nothing was toggled yet, it waits for the first toggle, and a newer
            // submit replaces that wait.
            disableTrackingSubject.take(1)
        }
        .filter {
            // An unchanged choice emits nothing, so showNextScreen stays silent and nothing is
            // persisted.
            it != initialState
        }
        .doOnNext {
            disableTrackingUseCase(it)
        }
        .share()

    override fun disableTrackingConfig(disable: Boolean) {
        disableTrackingSubject.onNext(disable)
    }

    override fun submitClicked() {
        submitSubject.onNext(None)
    }

    override fun isTrackingDisabled(): Boolean {
        // Queries the use case on every call, unlike initialState.
        return isTrackingDisabledUseCase()
    }

    override fun submitButtonEnabled(): Observable<Boolean> {
        return disableTrackingSubject.map { it != initialState }
    }

    override fun showNextScreen(): Observable<Boolean> {
        return submitObservable
    }
}
