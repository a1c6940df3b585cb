/*
 * Parcelable arguments carrying both old and new PINs, so a receiving screen gets both values.
 */
package de.lanrovo.profile.security.presentation.pin.newpinconfirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterNewPinConfirmArgs(
    val oldPin: String,
    val newPin: String
) : Parcelable
