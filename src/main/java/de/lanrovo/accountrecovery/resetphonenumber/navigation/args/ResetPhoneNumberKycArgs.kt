/*
 * Parcelable arguments for the Kyc reset flow: a process id plus a verifying flag.
 */
package de.lanrovo.accountrecovery.resetphonenumber.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPhoneNumberKycArgs(
    val processId: String,
    val verifying: Boolean
) : Parcelable
