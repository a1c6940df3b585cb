/*
 * Builds a placeholder TimelineDetail for an order from string resources alone. The title and
 * description are fixed texts, and the subtitle embeds the order id. A single destructive button
 * carries a delete action for that same id. Each call reads the resources again and returns a new
 * detail.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail

import android.content.res.Resources
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.domain.model.profile.ActionButton
import de.lanrovo.domain.model.profile.ActionButtonsEntry
import de.lanrovo.domain.model.profile.TextEntry
import de.lanrovo.domain.model.profile.TimelineDetail
import de.lanrovo.presentation.R

/**
 * This class provides a fallback order detail as a TimelineDetail instance.
 */
class FallbackOrderDetailProvider(private val resources: Resources) {

    /**
     * Constructs a fallback order detail as a TimelineDetail instance with the given [id].
     */
    fun fallback(id: String): TimelineDetail {
        // Section order is kept as listed, so the info text section comes before the button row.
        return TimelineDetail(
            id = id,
            titleText = resources.getString(R.string.timeline_order_fallback_title),
            subtitleText = formattedSubtitle(id),
            sections = listOf(
                createOrderDescriptionTextEntry(),
                ActionButtonsEntry(
                    data = listOf(createDeleteOrderActionButton(id))
                )
            )
        )
    }

    private fun createOrderDescriptionTextEntry(): TextEntry {
        // Arguments are positional, so reordering TextEntry's constructor parameters would shift
        // these values silently wherever the types still line up.
        return TextEntry(
            "text",
            null,
            resources.getString(R.string.timeline_order_fallback_description),
            null,
            "info"
        )
    }

    private fun createDeleteOrderActionButton(orderId: String): ActionButton {
        // The delete action carries the same id the detail was built for, so triggering the button
        // targets this very order.
        return ActionButton(
            title = resources.getString(R.string.timeline_order_fallback_button),
            action = AttributeAction.DeleteOrder(orderId),
            style = ActionButton.ActionButtonStyle.Destructive
        )
    }

    private fun formattedSubtitle(orderId: String): String {
        // Formats with the default locale, and the resource's pattern must consume the id: a
        // pattern "Order %s" with id "42" gives "Order 42", while a second placeholder would throw
        // MissingFormatArgumentException.
        return String.format(
            resources.getString(R.string.timeline_order_fallback_subtitle_format),
            orderId
        )
    }
}
