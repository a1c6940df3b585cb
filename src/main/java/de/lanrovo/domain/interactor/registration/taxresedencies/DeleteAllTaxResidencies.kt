/*
 * Removes every stored tax residency by fetching the current list and then running
 * DeleteTaxResidency once per entry, with the deletions merged through flatMap. The Completable
 * finishes only after all of them have finished.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies

import com.gojuno.koptional.None
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class DeleteAllTaxResidencies @Inject constructor(
    private val getTaxResidencies: GetTaxResidencies,
    private val deleteTaxResidency: DeleteTaxResidency
) {
    operator fun invoke(): Completable = getTaxResidencies()
        .flatMapObservable { residencies ->
            if (residencies.isEmpty()) {
                // A placeholder item gives the empty case the same single emission as the other
                // branch.
                Observable.just(None)
            } else {
                Observable.fromIterable(residencies)
                    .flatMap { residency ->
                        deleteTaxResidency(residency.region)
                            .andThen(Observable.just(None))
                    }
                    .toList()
                    .toObservable()
            }
        }.flatMapCompletable {
            // The emitted value is ignored, so completion simply follows the upstream.
            Completable.complete()
        }
}
