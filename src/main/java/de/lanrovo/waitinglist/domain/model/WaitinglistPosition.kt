package de.lanrovo.waitinglist.domain.model

import de.lanrovo.common.feature.models.Region

/**
 * The user's rank on the waiting list, the link and token to share, and the region of the
 * registration.
 */
data class WaitinglistPosition(
    val position: Int?,
    val shareLink: String,
    val shareToken: String,
    val country: Region
)
