/*
 * Outcome of parsing a deep link; each case holds a possibly null token or referral code.
 */
package de.lanrovo.app.ui.deeplink

sealed class DeepLinkResult {
    data class WaitingListVerification(val token: String?) : DeepLinkResult()
    data class WaitingListReferral(val code: String?) : DeepLinkResult()
    data class InviteReferral(val referralCode: String?) : DeepLinkResult()
}
