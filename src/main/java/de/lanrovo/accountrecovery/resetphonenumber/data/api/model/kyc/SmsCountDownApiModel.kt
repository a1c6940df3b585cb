/*
 * API model with a countdown length counted in whole seconds.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc

import androidx.annotation.Keep

@Keep
internal data class SmsCountDownApiModel(
    val countdownInSeconds: Int
)
