/*
 * Parcelable arguments carrying the old PIN, with parcel code generated by @Parcelize.
 */
package de.lanrovo.profile.security.presentation.pin.newpin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterNewPinArgs(
    val oldPin: String
) : Parcelable
