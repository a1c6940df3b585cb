/*
 * Holds the otp string as the only field of this request model.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.qes

import androidx.annotation.Keep

@Keep
data class FourthlineQesConfirmRequestApiModel(
    val otp: String
)
