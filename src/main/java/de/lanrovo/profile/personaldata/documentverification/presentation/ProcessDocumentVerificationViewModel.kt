/*
 * Keeps the one submission state in a BehaviorSubject that the node renders. The repository is
 * called only when a process id is given and the requested update is Set(ReadyForReview).
 * Otherwise the work completes at once, and the state goes straight to IN_REVIEW.
 */
package de.lanrovo.profile.personaldata.documentverification.presentation

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.domain.ReviewStatusUpdate
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Sets the change whose documents were uploaded ready for review, once.
 */
class ProcessDocumentVerificationViewModel @Inject constructor(
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    enum class State { SUBMITTING, IN_REVIEW, FAILED }

    private val state = BehaviorSubject.create<State>()

    val uiState: Observable<State> = state

    fun submit(statusToSet: ReviewStatusUpdate, processId: String?) {
        // Starts only from no state or FAILED. For example, a second call while SUBMITTING returns
        // without doing anything.
        if (state.value == State.SUBMITTING || state.value == State.IN_REVIEW) return
        // For example, a null processId, or any other update, gives Completable.complete(), so no
        // request is made.
        val update = if (processId != null && statusToSet == ReviewStatusUpdate.Set(InReviewStatus.ReadyForReview)) {
            personalDataRepository.setReadyForReview(processId)
        } else {
            Completable.complete()
        }
        // Emitted before observing, so an update that completes synchronously still ends in
        // IN_REVIEW and is not overwritten by SUBMITTING.
        state.onNext(State.SUBMITTING)
        // The first callback runs on completion and the second on error; FAILED leaves the state
        // open for a retry.
        update.observe({ state.onNext(State.IN_REVIEW) }, { state.onNext(State.FAILED) })
    }
}
