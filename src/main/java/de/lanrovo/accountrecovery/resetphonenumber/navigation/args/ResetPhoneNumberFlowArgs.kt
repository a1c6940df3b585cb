/*
 * Describes which reset-phone-number flow to open and carries its arguments through a Parcel. The
 * two data-carrying variants implement Parcelable by hand: each writes only its wrapped argument
 * object and rebuilds it through that type's Parcelize-generated creator. No tag records which
 * variant wrote the bytes, so a parcel must be read with the CREATOR of the same variant that
 * wrote it.
 */
package de.lanrovo.accountrecovery.resetphonenumber.navigation.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ResetPhoneNumberFlowArgs : Parcelable {

    data class KycFlowWithProcessId(val args: ResetPhoneNumberKycArgs) : ResetPhoneNumberFlowArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates to the wrapped args, so the parcel holds exactly their fields and nothing
            // about this wrapper.
            args.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<KycFlowWithProcessId> {
            override fun createFromParcel(parcel: Parcel): KycFlowWithProcessId {
                return KycFlowWithProcessId(
                    parcelableCreator<ResetPhoneNumberKycArgs>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<KycFlowWithProcessId?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PukFlow(val args: ResetPhoneNumberPukArgs) : ResetPhoneNumberFlowArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            args.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<PukFlow> {
            /**
             * Reads the fields in the order the wrapped type's generated writer put them, matching
             * writeToParcel above.
             */
            override fun createFromParcel(parcel: Parcel): PukFlow {
                return PukFlow(
                    parcelableCreator<ResetPhoneNumberPukArgs>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PukFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries no arguments; the Parcelize plugin generates its Parcelable code.
     */
    @Parcelize
    data object KycFlow : ResetPhoneNumberFlowArgs()
}
