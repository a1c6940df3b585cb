package de.lanrovo.payment.v2.addmoney.chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * REJECTED from the API parses as FAILED and ACCEPTED as COMPLETED; the Gson names must match the
 * server's strings exactly.
 */
@Keep
enum class DepositStatus {
    @SerializedName("PENDING")
    PENDING,

    @SerializedName("REJECTED")
    FAILED,

    @SerializedName("ACCEPTED")
    COMPLETED
}
