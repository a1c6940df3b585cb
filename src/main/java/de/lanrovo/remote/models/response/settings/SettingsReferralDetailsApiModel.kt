/*
 * Carries the referral details returned for settings: the inviter and invitee rewards as
 * BigDecimal, so amounts keep exact decimal values, plus the invite and terms URLs, a share
 * message, and explanation texts held in nested data classes.
 */
package de.lanrovo.remote.models.response.settings

import java.math.BigDecimal

data class SettingsReferralDetailsApiModel(
    val inviterReward: BigDecimal,
    val inviteeReward: BigDecimal,
    val inviteUrl: String,
    val termsAndConditionsUrl: String,
    val sheetExplanation: SheetExplanationApiModel,
    val portfolioExplanation: PortfolioExplanationApiModel,
    val profileExplanation: ProfileExplanationApiModel,
    val popupExplanation: PopUpExplanationApiModel,
    val referralShareMessage: String
) {
    data class SheetExplanationApiModel(
        val header: String,
        val steps: List<Steps>
    ) {
        /**
         * One entry of the sheet's ordered steps list, pairing a title with its subtitle.
         */
        data class Steps(
            val title: String,
            val subtitle: String
        )
    }

    data class PortfolioExplanationApiModel(
        val title: String,
        val subtitle: String
    )

    data class ProfileExplanationApiModel(
        val title: String
    )

    data class PopUpExplanationApiModel(
        val title: String,
        val subtitle: String
    )
}
