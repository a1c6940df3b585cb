/*
 * Closed, Parcelable set of actions whose parceling Parcelize generates, so a when over Unknown,
 * Navigation and AcceptTerms can be exhaustive.
 */
package de.lanrovo.remote.models.response.action

import android.os.Parcelable
import de.lanrovo.remote.models.response.timeline.AttributeAction
import kotlinx.parcelize.Parcelize

sealed class InterestAction : Action, Parcelable {
    @Parcelize
    data object Unknown : InterestAction()

    @Parcelize
    data class Navigation(val action: AttributeAction) : InterestAction()

    @Parcelize
    data class AcceptTerms(val documentId: String) : InterestAction()
}
