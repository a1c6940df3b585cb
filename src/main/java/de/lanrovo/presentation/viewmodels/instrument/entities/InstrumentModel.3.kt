package de.lanrovo.presentation.viewmodels.instrument.entities

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel

open class InstrumentModel {

    data class UpcomingEventsEntity(
        val events: List<Event>
    )

    /**
     * Every field defaults to empty, null or false, so the model can be built with no arguments.
     */
    data class StockInformationUiModel(
        val isin: String = "",
        val wkn: String = "",
        val companyDescription: String? = null,
        val tags: List<SearchModel.Tag> = emptyList(),
        val longName: String = "",
        val companyDescriptionShowMore: Boolean = false,
        val useOfProfit: String? = null
    )
}
