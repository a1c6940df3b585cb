/*
 * Lists one instrument type's search results under a text field. onCreate starts a search with the
 * initial term, and every edit starts another through search. The latest reply replaces results,
 * which View turns into tappable rows.
 */
package de.lanrovo.instrumentlist.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.input.TextInput
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase
import de.lanrovo.domain.model.search.SearchParameters
import de.lanrovo.domain.model.search.SearchResultItem
import de.lanrovo.instrumentlist.di.instrumentListComponent
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import de.lanrovo.domain.model.instrument.InstrumentType as SearchInstrumentType

/**
 * The instruments of one type, found by the instrument search (the first page, for the typed
 * term, in the customer's jurisdiction); a tap hands the instrument's id on. A type the search
 * does not know lists nothing.
 */
open class InstrumentSearchNode(
    context: NodeContext,
    private val title: String,
    private val instrumentType: InstrumentType?,
    initialSearchTerm: String,
    private val onInstrumentSelected: (String) -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var getSearchResultsUseCase: GetSearchResultsUseCase

    private var searchTerm by mutableStateOf(initialSearchTerm)
    private var results by mutableStateOf<List<SearchResultItem>>(emptyList())
    /**
     * Handle of the running request. search disposes it before starting the next, so typing "ap"
     * then "app" leaves only the "app" request live.
     */
    private var search: Disposable? = null

    override fun onCreate() {
        // Injection comes first because search reads the lateinit use case, which throws if it is
        // still unset.
        instrumentListComponent().inject(this)
        super.onCreate()
        search(searchTerm)
    }

    private fun search(term: String) {
        searchTerm = term
        search?.dispose()
        // Matches across the two InstrumentType enums by constant name. instrumentType never
        // changes, so this matches on every call or on none. With no match, or a null type,
        // searchTerm still follows the input but results keep their initial empty list.
        val type = SearchInstrumentType.entries.firstOrNull { it.name == instrumentType?.name } ?: return
        search = observe(
            getSearchResultsUseCase(term, type, emptyList(), SearchParameters.DEFAULT_START_PAGE, SearchParameters.DEFAULT_PAGE_SIZE),
        ) { results = it.results }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(title),
            items = results.map { item -> ListItem.Action(Text.string(item.name)) { onInstrumentSelected(item.isin) } },
            modifier = modifier,
        ) {
            // Each edit goes through search, which writes the text back into searchTerm, so the
            // field shows what was typed.
            TextInput(searchTerm, ::search, Text.string(R.string.instrument_search_hint))
        }
    }
}
