/*
 * Turns search-results arguments into a search screen launch. It takes plain arguments, not a
 * Consumable, and reaches the fragment through the given consumer's fragment property.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

internal class SearchResultsHandler(private val consumer: SearchResultsConsumer) :
    Function1<InstrumentViewModelContract.SearchResultsActivityArguments, Unit> {
    override fun invoke(it: InstrumentViewModelContract.SearchResultsActivityArguments) =
        consumer.fragment.startSearchActivity(
            searchTag = it.searchTag,
            instrumentType = it.instrumentType
        )
}
