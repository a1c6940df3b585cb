/*
 * Holds a countdown length in whole seconds as a plain Int, kept by @Keep from being stripped or
 * renamed during code shrinking.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk

import androidx.annotation.Keep

@Keep
internal data class ResetPhoneCountdownApiModel(val countdownInSeconds: Int)
