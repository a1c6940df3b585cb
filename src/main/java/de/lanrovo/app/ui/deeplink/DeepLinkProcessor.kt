/*
 * Classifies a deep-link Uri into one of three DeepLinkResult kinds. Its string form is tested
 * against custom-scheme prefixes and web-link patterns in a fixed order, and the first match wins.
 * Each result carries the Uri's last path segment.
 */
package de.lanrovo.app.ui.deeplink

import android.net.Uri
import de.lanrovo.app.ui.deeplink.DeepLinkResult.InviteReferral
import de.lanrovo.app.ui.deeplink.DeepLinkResult.WaitingListReferral
import de.lanrovo.app.ui.deeplink.DeepLinkResult.WaitingListVerification

object DeepLinkProcessor {
    fun process(deepLinkUri: Uri): DeepLinkResult? {
        val deepLinkUriString = deepLinkUri.toString()
        return when {
            // Order matters: a link matching the verification prefix becomes
            // WaitingListVerification even if a later test would also match. In a custom-scheme
            // link the part after "//" is the authority, not a path segment. So the prefix
            // followed by ABC yields "ABC", while the bare prefix yields a null segment.
            isWaitingListDeepLink(deepLinkUriString) ->
                WaitingListVerification(deepLinkUri.lastPathSegment)
            isWaitingListReferralDeeplink(deepLinkUriString) ->
                WaitingListReferral(deepLinkUri.lastPathSegment)
            isInviteReferralDeeplink(deepLinkUriString) ->
                InviteReferral(deepLinkUri.lastPathSegment)
            else -> null
        }
    }

    private fun isWaitingListDeepLink(deepLinkUriString: String): Boolean {
        return deepLinkUriString.startsWith(DeepLinks.WaitinglistVerify.path)
    }

    private fun isWaitingListReferralDeeplink(deepLinkUriString: String): Boolean {
        // Accepts the custom-scheme prefix or an http(s) link on one of the three waiting-list
        // subdomains.
        return deepLinkUriString.startsWith(DeepLinks.WaitinglistReferral.path) ||
            isWaitinglistInviteUrl(deepLinkUriString)
    }

    private fun isWaitinglistInviteUrl(deeplink: String): Boolean {
        return matches(DEEPLINK_TRADE_REPUBLIC_INVITE_URL_REGEX, deeplink) ||
            matches(DEEPLINK_TRADE_REPUBLIC_INVITE_DEV_URL_REGEX, deeplink) ||
            matches(DEEPLINK_TRADE_REPUBLIC_INVITE_STAGING_URL_REGEX, deeplink)
    }

    private fun isInviteReferralDeeplink(deeplink: String): Boolean {
        return deeplink.startsWith(DeepLinks.InviteReferral.path) ||
            isReferralInviteUrl(deeplink)
    }

    private fun isReferralInviteUrl(deeplink: String): Boolean {
        return matches(DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_DEV_URL_REGEX, deeplink) ||
            matches(DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_STAGING_URL_REGEX, deeplink) ||
            matches(DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_URL_REGEX, deeplink)
    }

    private fun matches(regex: String, input: String): Boolean {
        // Because each pattern starts with ^, containsMatchIn only matches at the start of the
        // string.
        return Regex(regex).containsMatchIn(input)
    }

    private fun createDeepLinkRegex(subdomain: String) = """^(https?)://(www.)?$subdomain.links.example/"""

    private val DEEPLINK_TRADE_REPUBLIC_INVITE_URL_REGEX = createDeepLinkRegex("wl")
    private val DEEPLINK_TRADE_REPUBLIC_INVITE_DEV_URL_REGEX = createDeepLinkRegex("wldev")
    private val DEEPLINK_TRADE_REPUBLIC_INVITE_STAGING_URL_REGEX = createDeepLinkRegex("wlstage")
    private val DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_URL_REGEX = createDeepLinkRegex("ref")
    private val DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_DEV_URL_REGEX = createDeepLinkRegex("refdev")
    private val DEEPLINK_TRADE_REPUBLIC_REFERRAL_INVITE_STAGING_URL_REGEX = createDeepLinkRegex("refstaging")

    /**
     * This object reads only the last three entries, using their paths as plain string prefixes.
     */
    enum class DeepLinks(val path: String) {
        Portfolio("lanrovo://portfolio"),
        Search("lanrovo://search"),
        Settings("lanrovo://settings"),
        Instrument("lanrovo://instrument/"),
        WaitinglistVerify("lanrovo://waitinglist-verify/"),
        WaitinglistReferral("lanrovo://waitinglist-referral/"),
        InviteReferral("lanrovo://referral/")
    }
}
