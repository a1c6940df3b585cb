/*
 * Names one channel inside one category by id, with the boolean value to set.
 */
package de.lanrovo.notification.api.model

import androidx.annotation.Keep

@Keep
data class NotificationConsentRequest(
    val categoryId: String,
    val channelId: String,
    val value: Boolean
)
