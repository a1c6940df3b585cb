/*
 * Timeline section listing documents, each with a title, action, id and postbox type string. The
 * section title may be null.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineDocumentsSectionApiModel(
    val title: String?,
    val data: List<TransactionDetailsDocumentApiModel>,
) : TimelineSectionApiModel() {

    @Keep
    data class TransactionDetailsDocumentApiModel(
        val title: String,
        val action: TimelineActionApiModel,
        val id: String,
        val postboxType: String,
    )
}
