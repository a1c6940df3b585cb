/*
 * Turns the repository's news stream for one instrument into lists ordered newest first,
 * re-sorting every emitted list.
 */
package de.lanrovo.domain.interactor.neonnews

import de.lanrovo.domain.model.instrument.NeonNews
import de.lanrovo.domain.repository.instrument.NeonNewsRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetNewsList @Inject constructor(private val neonNewsRepository: NeonNewsRepository) {

    fun invoke(instrumentId: String): Observable<List<NeonNews>> =
            neonNewsRepository.neonNewsOverview(instrumentId).map { newsArray ->
                newsArray.asSequence().sortedBy { neonNews -> neonNews.createdAt }.toList().reversed()
            }
}
