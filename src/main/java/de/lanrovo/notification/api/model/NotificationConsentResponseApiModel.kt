/*
 * Top-level consent response, which holds only the list of categories and their channels.
 */
package de.lanrovo.notification.api.model

import androidx.annotation.Keep

@Keep
data class NotificationConsentResponseApiModel(
    val categories: List<NotificationConsentCategoryApiModel>
)
