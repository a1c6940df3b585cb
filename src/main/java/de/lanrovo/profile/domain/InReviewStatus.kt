/*
 * Models a change request's review state as a closed, parcelable set of three cases, so an
 * exhaustive when over it needs no else branch.
 */
package de.lanrovo.profile.domain

import android.os.Parcelable
import de.lanrovo.profile.personaldata.data.model.ChangeRequestReason
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import kotlinx.parcelize.Parcelize

sealed class InReviewStatus : Parcelable {

    /**
     * Only this case carries data, describing why and how the request was rejected.
     */
    @Parcelize
    data class Rejected(
        val type: ChangeRequestType,
        val rejectionThresholdReached: Boolean,
        val reason: ChangeRequestReason
    ) : InReviewStatus()

    @Parcelize
    data object UnderReview : InReviewStatus()

    @Parcelize
    data object ReadyForReview : InReviewStatus()
}
