package de.lanrovo.waitinglist.domain.model

import de.lanrovo.common.feature.models.Region

/**
 * The customer's place in the waiting list, with the link and token to invite friends.
 */
data class WaitinglistPosition(
    val position: Int?,
    val shareLink: String,
    val shareToken: String,
    val region: Region
)
