/*
 * Message-of-the-day model for the app layers, kept from code shrinking by @Keep.
 */
package de.lanrovo.waitinglist.api.models

import androidx.annotation.Keep

@Keep
data class WaitinglistMessageOfTheDayApiModel(
    val id: String,
    val icon: String?,
    val text: String,
    val title: String
)
