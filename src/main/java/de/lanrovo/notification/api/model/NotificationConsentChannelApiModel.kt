/*
 * One consent channel, with an id, title, boolean value, mutable flag and nullable action.
 */
package de.lanrovo.notification.api.model

import androidx.annotation.Keep

@Keep
data class NotificationConsentChannelApiModel(
    val id: String,
    val title: String,
    val value: Boolean,
    val mutable: Boolean,
    val action: String?
)
