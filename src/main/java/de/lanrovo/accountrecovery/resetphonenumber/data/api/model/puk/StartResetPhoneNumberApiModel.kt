/*
 * Holds a process id plus a nullable requiresPuk flag, where null stays distinct from false.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk

import androidx.annotation.Keep

@Keep
internal data class StartResetPhoneNumberApiModel(val processId: String, val requiresPuk: Boolean?)
