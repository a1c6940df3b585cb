/*
 * Models the two user prompts, a Play review and a referral, each carrying the data needed to
 * display it.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

import com.google.android.play.core.review.ReviewInfo
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel

sealed class UserEngagement {
    data class Review(val info: ReviewInfo) : UserEngagement()
    data class Referral(val info: ReferralUiModel) : UserEngagement()
}
