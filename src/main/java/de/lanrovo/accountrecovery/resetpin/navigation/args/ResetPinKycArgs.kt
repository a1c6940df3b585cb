/*
 * Parcelable KYC route argument: the reset process id and a verifying flag.
 */
package de.lanrovo.accountrecovery.resetpin.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPinKycArgs(
    val processId: String,
    val verifying: Boolean,
) : Parcelable
