/*
 * Holds an income events view from the API: a title, and tabs that each list display items.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class IncomeEventsApiModel(val title: String, val tabs: List<TabApiModel>) {

    @Keep
    data class TabApiModel(val title: String, val type: TabTypeApiModel, val items: List<ItemApiModel>)

    /**
     * Only two tab kinds exist: UPCOMING and PAST.
     */
    @Keep
    enum class TabTypeApiModel { UPCOMING, PAST }

    @Keep
    data class ItemApiModel(val imageId: String, val title: String, val subtitle: String, val value: String)
}
