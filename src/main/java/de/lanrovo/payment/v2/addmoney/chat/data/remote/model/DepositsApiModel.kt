package de.lanrovo.payment.v2.addmoney.chat.data.remote.model

import androidx.annotation.Keep

/**
 * Kept so Gson still finds the deposits key after shrinking.
 */
@Keep
data class DepositsApiModel(
    val deposits: List<DepositApiModel>
)
