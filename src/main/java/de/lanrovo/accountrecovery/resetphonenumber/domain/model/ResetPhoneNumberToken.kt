/*
 * Wraps a token string in a @Parcelize class so it can be put into a Bundle.
 */
package de.lanrovo.accountrecovery.resetphonenumber.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPhoneNumberToken(val token: String) : Parcelable
