package de.lanrovo.common.feature.domain.bedriven

import com.google.gson.annotations.SerializedName

/**
 * The icon the backend names for a referral step; a name this app does not know reads as null,
 * and such a step is left out.
 */
enum class ReferralIcon {
    @SerializedName("invite")
    INVITE,

    @SerializedName("sign_up")
    SIGN_UP,

    @SerializedName("deposit")
    DEPOSIT,

    @SerializedName("reward")
    REWARD,
}
