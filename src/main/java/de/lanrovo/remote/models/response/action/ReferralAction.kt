/*
 * Closed, Parcelable set of actions with Parcelize-generated parceling; the two data objects carry
 * no state, while ShareReferral holds an invite code and Navigation an AttributeAction.
 */
package de.lanrovo.remote.models.response.action

import android.os.Parcelable
import de.lanrovo.remote.models.response.timeline.AttributeAction
import kotlinx.parcelize.Parcelize

sealed class ReferralAction : Parcelable, Action {

    @Parcelize
    data object Unknown : ReferralAction()

    @Parcelize
    data object ReferralExplainer : ReferralAction()

    @Parcelize
    data class ShareReferral(val inviteCode: String) : ReferralAction()

    @Parcelize
    data class Navigation(val action: AttributeAction) : ReferralAction()

}
