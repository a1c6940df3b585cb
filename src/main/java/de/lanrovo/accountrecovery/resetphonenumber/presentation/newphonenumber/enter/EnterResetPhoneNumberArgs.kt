package de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter

import android.os.Parcelable
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberToken
import kotlinx.parcelize.Parcelize

/** Args for entering a new phone number in the reset phone number flow. */
sealed class EnterResetPhoneNumberArgs : Parcelable {

    /**
     * Args for the KYC variant of entering a new phone number.
     *
     * @property processId The unique identifier of a process.
     */
    @Parcelize
    data class EnterResetPhoneNumberKyc(val processId: String) : EnterResetPhoneNumberArgs()

    /**
     * Args for the PUK variant of entering a new phone number.
     *
     * @property processId The unique identifier of a process.
     * @property token The [ResetPhoneNumberToken] of the reset phone number process.
     */
    @Parcelize
    data class EnterResetPhoneNumberPuk(
        val processId: String,
        val token: ResetPhoneNumberToken
    ) : EnterResetPhoneNumberArgs()
}
