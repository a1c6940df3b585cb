/*
 * Bundles the process id, change flow, phone number and starting countdown for the SMS
 * verification screen as one Parcelable value.
 */
package de.lanrovo.profile.personaldata.presentation.phone.verify

import android.os.Parcelable
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each of these four is
 * written and restored in order.
 */
@Parcelize
public data class VerifyPhoneNumberSmsArgs(
    public val processId: String,
    public val flow: MobileNumberChangeFlow,
    public val phoneNumber: String,
    public val initialCountdown: Int,
) : Parcelable
