/*
 * Turns a list of search results into one list row per entry, and rebuilds every row whenever the
 * list is reassigned.
 */
package de.lanrovo.coreandroid.selectcountry.controllers

import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.coreandroid.selectcountry.listmodels.SimpleSearchEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController

class SimpleSearchController : TREpoxyController() {

    var entries: List<SimpleSearchModel.SearchResult> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Setting this does not trigger a rebuild, so rows only pick up a new listener on the next
     * assignment of entries.
     */
    var entryClickListener: SimpleSearchViewModelContract.OnEntryClickListener? = null

    override fun buildModels() {
        entries.forEachIndexed { index, userSearchCountry ->
            add(
                SimpleSearchEntryModel_().apply {
                    // Rows are keyed by their position in the list.
                    id(index)
                    entry(userSearchCountry)
                    entryClickListener(this@SimpleSearchController.entryClickListener)
                }
            )
        }
    }

}
