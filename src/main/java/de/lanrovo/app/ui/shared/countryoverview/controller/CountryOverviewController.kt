/*
 * Feeds a list of country overviews into an Epoxy list. Assigning entries triggers a model
 * rebuild, and buildModels turns each entry into one row that shares the single delete listener.
 * Setting deleteEntryClickListener does not request a rebuild, so set it before entries.
 */
package de.lanrovo.app.ui.shared.countryoverview.controller

import de.lanrovo.app.ui.shared.countryoverview.listmodels.CountryOverviewEntryModel
import de.lanrovo.app.ui.shared.countryoverview.listmodels.CountryOverviewEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel
import javax.inject.Inject

class CountryOverviewController @Inject constructor() : TREpoxyController() {

    var entries: List<CountryOverviewModel> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var deleteEntryClickListener: CountryOverviewEntryModel.OnEntryClickListener? = null

    override fun buildModels() {
        entries.forEachIndexed { index, countryOverview ->
            CountryOverviewEntryModel_()
                .id(index)
                .countryOverview(countryOverview)
                .deleteEntryClickListener(deleteEntryClickListener)
                .also { add(it) }
        }
    }

}
