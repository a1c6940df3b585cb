/*
 * Holds one non-null pin string; Keep preserves the field through shrinking.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class SetNewPinRequestApiModel(
    val pin: String
)
