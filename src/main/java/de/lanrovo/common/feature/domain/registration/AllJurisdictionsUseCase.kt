/*
 * Keeps the chosen jurisdiction in a BehaviorSubject: setJurisdiction stores it, and
 * jurisdiction() hands back the latest value as a Single.
 */
package de.lanrovo.common.feature.domain.registration

import de.lanrovo.common.feature.models.Jurisdiction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AllJurisdictionsUseCase : JurisdictionUseCase {

    private val jurisdictionSubject = BehaviorSubject.create<Jurisdiction>()

    /**
     * If nothing was set yet, the Single waits for the next setJurisdiction call.
     */
    override fun jurisdiction(): Single<Jurisdiction> =
        jurisdictionSubject.take(1).singleOrError()

    override fun setJurisdiction(jurisdiction: Jurisdiction) {
        jurisdictionSubject.onNext(jurisdiction)
    }
}
