/*
 * Position, share link, share token and country; only position may be null.
 */
package de.lanrovo.waitinglist.api.models

import androidx.annotation.Keep

@Keep
data class WaitinglistPositionApiModel(
    val position: Int?,
    val shareLink: String,
    val shareToken: String ,
    val country: String
)
