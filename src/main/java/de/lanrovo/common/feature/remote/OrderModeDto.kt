/*
 * Lists the order modes Gson reads and writes under the JSON names shown.
 */
package de.lanrovo.common.feature.remote

import com.google.gson.annotations.SerializedName

enum class OrderModeDto {
    @SerializedName("limit")
    LIMIT,

    @SerializedName("market")
    MARKET,

    @SerializedName("stopMarket")
    STOP_MARKET
}
