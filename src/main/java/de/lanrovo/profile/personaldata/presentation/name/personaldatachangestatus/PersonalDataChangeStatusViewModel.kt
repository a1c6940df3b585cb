/*
 * load fetches the review status for a type. result carries it as an Optional, empty when the
 * repository returns nothing, and failed turns true on error.
 */
package de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Looks up the latest change request of a type: the flow goes on with its review state, or to a
 * new change (null) when there is none to follow.
 */
class PersonalDataChangeStatusViewModel @Inject constructor(
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    private val failedSubject = BehaviorSubject.createDefault(false)
    /**
     * Has no default, so nothing is emitted before the first successful load; after that, the last
     * result is replayed to new subscribers.
     */
    private val resultSubject = BehaviorSubject.create<Consumable<Optional<InReviewStatus>>>()
    private var type: ChangeRequestType? = null

    val failed: Observable<Boolean> = failedSubject
    val result: Observable<Consumable<Optional<InReviewStatus>>> = resultSubject

    fun load(type: ChangeRequestType) {
        // With the same type and no failure, the call is skipped, even while that load is still
        // running. Another type, or a retry after a failure, loads again.
        if (this.type == type && !failedSubject.value!!) return
        this.type = type
        failedSubject.onNext(false)
        // An empty result becomes None, so the flow goes on to a new change.
        personalDataRepository.getReviewStatus(type)
            .map { Consumable(it.toOptional()) }
            .defaultIfEmpty(Consumable(None))
            .observe(resultSubject::onNext) { failedSubject.onNext(true) }
    }
}
