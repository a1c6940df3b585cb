/*
 * Parcelable arguments for the Puk reset flow, holding only a process id.
 */
package de.lanrovo.accountrecovery.resetphonenumber.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPhoneNumberPukArgs(val processId: String) : Parcelable
