/*
 * Packs a process id, phone number, starting countdown and two flags into a Parcelable; verifying
 * defaults to false when omitted.
 */
package de.lanrovo.accountrecovery.resetpin.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPinSmsArgs(
    val processId: String,
    val phoneNumber: String,
    val initialCountdown: Int,
    val requiresPuk: Boolean,
    val verifying: Boolean = false,
) : Parcelable
