/*
 * Removes every citizenship: it gets the current list with GetCitizenships, then calls
 * DeleteCitizenship once for each entry's region.
 */
package de.lanrovo.domain.interactor.registration.citizenship

import com.gojuno.koptional.None

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class DeleteAllCitizenships @Inject constructor(
    private val getCitizenships: GetCitizenships,
    private val deleteCitizenship: DeleteCitizenship,
) {
    /**
     * flatMap subscribes to all delete calls without waiting for each to end, toList finishes only
     * when every delete has finished, and any delete error fails the whole Completable.
     */
    operator fun invoke(): Completable = getCitizenships()
        .flatMapObservable { citizenships ->
            if (citizenships.isEmpty()) {
                // An empty list gives one placeholder value and makes no delete calls.
                Observable.just(None)
            } else {
                // Each delete is turned into a single None so that its completion can be counted
                // by toList.
                Observable.fromIterable(citizenships)
                    .flatMap { citizenship ->
                        deleteCitizenship(citizenship.region)
                            .andThen(Observable.just(None))
                    }
                    .toList()
                    .toObservable()
            }
        }
        .flatMapCompletable { Completable.complete() }
}
