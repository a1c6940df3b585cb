package de.lanrovo.referral.v2.publicapi

/**
 * Where the referral overview was opened from; parcelled by name.
 */
enum class ReferralEntrySource {
    PROFILE,
    HOME_BANNER,
    DEEP_LINK,
}
