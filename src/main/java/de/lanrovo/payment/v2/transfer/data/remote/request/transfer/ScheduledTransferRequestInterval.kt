/*
 * Lists the repeat intervals a scheduled transfer can have, from ONE_TIME to YEARLY.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ScheduledTransferRequestInterval {
    @SerializedName("ONE_TIME")
    ONE_TIME,
    @SerializedName("DAILY")
    DAILY,
    @SerializedName("WEEKLY")
    WEEKLY,
    @SerializedName("BIWEEKLY")
    BIWEEKLY,
    @SerializedName("MONTHLY")
    MONTHLY,
    @SerializedName("QUARTERLY")
    QUARTERLY,
    @SerializedName("YEARLY")
    YEARLY
}
