/*
 * One consent category, with an id, display texts and its own list of channels.
 */
package de.lanrovo.notification.api.model

import androidx.annotation.Keep

@Keep
data class NotificationConsentCategoryApiModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val channels: List<NotificationConsentChannelApiModel>
)
