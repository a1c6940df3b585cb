/*
 * Timeline section with an optional title and one button whose title is paired with an action
 * model.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineActionButtonsSectionApiModel(
    val title: String?,
    val data: TransactionDetailsButtonApiModel,
) : TimelineSectionApiModel() {

    @Keep
    data class TransactionDetailsButtonApiModel(
        val title: String,
        val action: TimelineActionApiModel,
    )
}
