/*
 * Turns referral details into display strings, formatting both rewards and their sum with one euro
 * formatter and passing the invite URL through unchanged.
 */
package de.lanrovo.presentation.viewmodels.settings.referral

import de.lanrovo.common.feature.models.referral.ReferralDetails
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix

class ReferralViewMapper {

    private val formatterWithCurrency = SimpleNumberFormatter(
        Decimals.Fixed(0),
        suffix = Suffix.Euro,
    )

    fun mapReferralDetails(referralDetails: ReferralDetails): ReferralUiModel {
        // The total is summed before formatting, so it is formatted once from the exact sum rather
        // than built from two already formatted parts.
        return ReferralUiModel(
            totalReward = formatterWithCurrency.format(referralDetails.inviterReward.add(referralDetails.inviteeReward)),
            inviterReward = formatterWithCurrency.format(referralDetails.inviterReward),
            inviteeReward = formatterWithCurrency.format(referralDetails.inviteeReward),
            inviteUrl = referralDetails.inviteUrl
        )
    }
}
