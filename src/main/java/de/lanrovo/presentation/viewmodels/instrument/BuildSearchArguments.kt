/*
 * Turns a pair of a search tag and a presentation instrument type into
 * SearchResultsActivityArguments wrapped in a Consumable.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

import io.reactivex.rxjava3.functions.Function

internal object BuildSearchArguments : Function<Pair<SearchModel.Tag, InstrumentType>, Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>> {
    /**
     * The pair is destructured by position, so its first element goes in as the tag and its second
     * as the type.
     */
    override fun apply(pair: Pair<SearchModel.Tag, InstrumentType>) =
        pair.let { (tag, type) -> InstrumentViewModelContract.SearchResultsActivityArguments(tag, type) }
            .let(::Consumable)
}
