/*
 * Pairs a token with a code string in one @Keep data class.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk

import androidx.annotation.Keep

@Keep
internal data class ResetPhoneValidateCodeRequest(val token: String, val code: String)
