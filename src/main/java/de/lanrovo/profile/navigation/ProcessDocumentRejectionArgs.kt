/*
 * Holds the same three fields as InReviewStatus.Rejected, but as a standalone parcelable value
 * outside that sealed hierarchy.
 */
package de.lanrovo.profile.navigation

import android.os.Parcelable
import de.lanrovo.profile.personaldata.data.model.ChangeRequestReason
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProcessDocumentRejectionArgs(
    val type: ChangeRequestType,
    val rejectionThresholdReached: Boolean,
    val reason: ChangeRequestReason
) : Parcelable
