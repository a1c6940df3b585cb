/*
 * Adapts the composition use case to the paged-list source interface, so a paging delegate can
 * fetch one instrument's composition breakdown entries page by page.
 */
package de.lanrovo.presentation.viewmodels.instrument.composition

import de.lanrovo.domain.interactor.instrument.GetInstrumentCompositionUseCase
import de.lanrovo.domain.model.PagedList
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.presentation.delegates.PagedListSource
import io.reactivex.rxjava3.core.Single

class CompositionBreakdownPagedListSource(
    private val getCompositionUseCase: GetInstrumentCompositionUseCase,
    private val instrumentId: String
) : PagedListSource<CompositionBreakdownEntry> {

    /**
     * The page key, including null, goes to the use case unchanged, and its single result is the
     * page.
     */
    override fun fetch(pageKey: String?): Single<PagedList<CompositionBreakdownEntry>> {
        return getCompositionUseCase(instrumentId, pageKey)
    }

}
