/*
 * Alternates between review and referral prompts across calls and saves each choice in
 * preferences. When nothing is stored yet, the injected first-pick strategy decides.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

import de.lanrovo.data.managers.PreferenceManager
import javax.inject.Inject

class UserEngagementSelectionStrategy @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val firstPickStrategy: UserEngagementFirstSelectionStrategy
) {

   fun select(): UserEngagementType {
       val next = when (val lastSelected = preferenceManager.lastUserEngagementTypeSelected) {
           null -> firstPickStrategy.pick()
           else -> {
               // fromType throws if the stored string matches no enum type.
               when (UserEngagementType.fromType(lastSelected)) {
                   UserEngagementType.REVIEW -> UserEngagementType.REFERRAL
                   UserEngagementType.REFERRAL -> UserEngagementType.REVIEW
               }
           }
       }
       // Saving before returning makes the next call pick the other type.
       preferenceManager.lastUserEngagementTypeSelected = next.type
       return next
   }
}
