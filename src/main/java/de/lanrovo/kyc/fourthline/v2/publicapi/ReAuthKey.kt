package de.lanrovo.kyc.fourthline.v2.publicapi

/**
 * Which re-authentication the view model runs: the [Default] one, or [Verifying] the customer's
 * earlier process.
 */
public enum class ReAuthKey {
    Default,
    Verifying,
}
