/*
 * Wraps a phone number as a Parcelable; Parcelize generates its parceling code.
 */
package de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPhoneNumberLoginArgs(
    val phoneNumber: String
) : Parcelable
