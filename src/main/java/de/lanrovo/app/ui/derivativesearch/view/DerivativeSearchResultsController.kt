/*
 * Turns a list of derivative search result entries into Epoxy models, with a divider after each
 * entry, and passes row clicks to an optional listener. Assigning `results` requests a rebuild,
 * and `buildModels` reads that list, so callers only need to set the results and the listener.
 */
package de.lanrovo.app.ui.derivativesearch.view

import de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import javax.inject.Inject

class DerivativeSearchResultsController @Inject constructor() : TREpoxyController() {

    interface DerivativeSearchResultClickListener {
        fun onClick(entry: DerivativeSearchResultEntry)
    }

    var derivativeSearchResultClickListener: DerivativeSearchResultClickListener? = null

    override fun buildModels() {
        results.forEachIndexed { index, entry ->
            add(DerivativeSearchResultEpoxyModel_().apply {
                // Ids come from the list position: entry 0 gets "derivativeSearchResult0" and its
                // divider gets "derivativeSearchDivider0". The different prefixes keep row ids and
                // divider ids apart.
                id("derivativeSearchResult$index")
                searchResultEntry(entry)
                // The entry is read from the clicked model rather than from the loop variable. If
                // no listener is set, clicks do nothing.
                clickListener { model, _, _, _ ->
                    derivativeSearchResultClickListener?.onClick(model.searchResultEntry())
                }
            })
            add(DefaultDividerWithoutMarginModel_().apply {
                id("derivativeSearchDivider$index")
            })
        }
    }

    var results: List<DerivativeSearchResultEntry> = listOf()
        set(value) {
            field = value
            // A rebuild is requested on every assignment, even when the new list equals the old
            // one.
            requestModelBuild()
        }
}
