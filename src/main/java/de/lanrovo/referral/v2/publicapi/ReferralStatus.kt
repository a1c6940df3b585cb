package de.lanrovo.referral.v2.publicapi

/**
 * Progress of an invited friend.
 */
enum class ReferralStatus {
    INVITED,
    SIGNED_UP,
    COMPLETED,
    EXPIRED,
}
