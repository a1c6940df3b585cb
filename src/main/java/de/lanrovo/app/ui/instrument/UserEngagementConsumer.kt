/*
 * Dispatches a consumed user-engagement event to the fragment: a review starts the review flow, a
 * referral shows a dialog.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagement

internal class UserEngagementConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<out UserEngagement>, Unit> {
    override fun invoke(consumable: Consumable<out UserEngagement>) {
        consumable.consume {
            when (it) {
                is UserEngagement.Review -> fragment.launchReviewFlow(it.info)
                is UserEngagement.Referral -> fragment.infoDialog = fragment.showReferralDialog(it.info)
            }
        }
    }

}
