/*
 * Declares how a node for the change-phone-number target is built, plus a parcelable lock-request
 * result that marks the screen as unlocked.
 */
package de.lanrovo.profile.personaldata.phone.navigation

import de.lanrovo.login.LockRequestResult
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.NodeResultListener
import de.lanrovo.profile.navigation.ProfileTargetFlow
import kotlinx.parcelize.Parcelize

interface ProfileChangePhoneNumberNodeFactory {

    /**
     * requestForResult defaults to null, so callers that need no result can leave it out.
     */
    fun create(
        nodeContext: NodeContext,
        target: ProfileTargetFlow.PersonalData.ChangePhoneNumber,
        requestForResult: NodeResultListener<Unit>? = null,
        navigateUp: () -> Unit,
    ): NavNode

    @Parcelize
    object ChangePhoneNumberScreenUnlocked : LockRequestResult
}
