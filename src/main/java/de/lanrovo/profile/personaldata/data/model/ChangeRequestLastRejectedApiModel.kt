/*
 * Describes the last rejected change request: its id, type, action, reason, and whether a
 * rejection threshold was reached.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestAction
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType

/**
 * Here the reason is required while the status may be null.
 */
@Keep
data class ChangeRequestLastRejectedApiModel(
    val id: String,
    val type: ChangeRequestType,
    val action: ChangeRequestAction,
    val status: ChangeRequestStatus?,
    val reason: ChangeRequestReason,
    val rejectionThresholdReached: Boolean
)
