/*
 * Describes the most recent change request with a required status; its reason and threshold flag
 * may be null, unlike in the last-rejected model.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestAction
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType

@Keep
data class ChangeRequestLatestApiModel(
    val id: String,
    val type: ChangeRequestType,
    val action: ChangeRequestAction,
    val status: ChangeRequestStatus,
    val reason: ChangeRequestReason?,
    val rejectionThresholdReached: Boolean?
)
