/*
 * Gson model listing the banner providers to show, read from the JSON field providerIds.
 */
package de.lanrovo.bannercarousel.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Banner(
    @SerializedName("providerIds") val types: List<Type> = emptyList()
) {

    @Keep
    enum class Type {
        @SerializedName("fincrime")
        FINCRIME,

        @SerializedName("card_order")
        CARD_ORDER,

        @SerializedName("next_gen")
        NEXT_GEN,

        @SerializedName("bonds")
        BONDS,

        @SerializedName("referral")
        REFERRAL,

        @SerializedName("savings_vault")
        SAVINGS_VAULT,

        @SerializedName("trading_perk")
        TRADING_PERK,

        @SerializedName("interest_hike")
        INTEREST_HIKE,

        @SerializedName("checking_account_activation")
        CHECKING_ACCOUNT_ACTIVATION,

        @SerializedName("private_markets")
        PRIVATE_MARKETS,

        @SerializedName("cash_plus")
        CASH_PLUS,

        @SerializedName("mmf_activation")
        MMF_ACTIVATION
    }
}
