/*
 * Banner section model holding a title and description; its button is nullable and, when present,
 * pairs a label with an action.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineSectionBannerApiModel(
    val title: String,
    val description: String,
    val button: TransactionDetailsSectionBannerButtonApiModel?
) : TimelineSectionApiModel() {

    @Keep
    data class TransactionDetailsSectionBannerButtonApiModel(
        val title: String,
        val action: TimelineActionApiModel
    )
}
