package de.lanrovo.coreandroid.selectcountry.entities

import de.lanrovo.common.feature.models.Region

/**
 * Sealed so every list entry kind is known here; SearchResult is currently the only one.
 */
sealed class SimpleSearchModel {
    /**
     * Entry that is displayed in the simple search list
     */
    data class SearchResult(
        val iconUrl: String,
        val prefixText: String,
        val entryText: String,
        val returnData: Region,
        val fatcaRelevance: Boolean
    ) : SimpleSearchModel()
}
