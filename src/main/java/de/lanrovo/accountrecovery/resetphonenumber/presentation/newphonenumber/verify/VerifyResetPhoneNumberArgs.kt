package de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify

import android.os.Parcelable
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberToken
import kotlinx.parcelize.Parcelize

/** Args for verifying a new phone number in the reset phone number flow. */
sealed interface VerifyResetPhoneNumberArgs : Parcelable {

    /** The unique identifier of a process. */
    val processId: String

    /** The new phone number to reset to. */
    val phoneNumber: String

    /** The initial value of the countdown. */
    val initialCountdown: Int

    /**
     * Args for the KYC variant of verifying a new phone number.
     *
     * @property processId The unique identifier of a process.
     * @property phoneNumber The new phone number to reset to.
     * @property initialCountdown The initial value of the countdown.
     */
    @Parcelize
    data class VerifyResetPhoneNumberKyc(
        override val processId: String,
        override val phoneNumber: String,
        override val initialCountdown: Int
    ) : VerifyResetPhoneNumberArgs

    /**
     * Args for the PUK variant of verifying a new phone number.
     *
     * @property processId The unique identifier of a process.
     * @property phoneNumber The new phone number to reset to.
     * @property token The [ResetPhoneNumberToken] of the reset phone number process.
     * @property initialCountdown The initial value of the countdown.
     */
    @Parcelize
    data class VerifyResetPhoneNumberPuk(
        override val processId: String,
        override val phoneNumber: String,
        val token: ResetPhoneNumberToken,
        override val initialCountdown: Int
    ) : VerifyResetPhoneNumberArgs
}
