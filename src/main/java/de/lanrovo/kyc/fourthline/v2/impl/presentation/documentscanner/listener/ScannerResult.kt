/*
 * Models the outcomes a document scanner step can report: move to a given step index, go back,
 * finish, or complete with MRZ data. Each subtype writes only its own payload and has its own
 * CREATOR, so the reader must already know the concrete subtype. Writing through writeParcelable
 * records the class name, which picks the matching CREATOR. Back and Finish are singletons.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.listener

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.MrzInformation

sealed class ScannerResult : Parcelable {
    data class Next(val nextStepIndex: Int) : ScannerResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the index is written; for example Next(3) becomes the single int 3 and reads
            // back as Next(3).
            dest.writeInt(nextStepIndex)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR: Parcelable.Creator<Next> = object : Parcelable.Creator<Next> {
                override fun createFromParcel(parcel: Parcel): Next {
                    return Next(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Next?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    object Back : ScannerResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data; createFromParcel reads it back so read and write positions
            // stay aligned.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<Back> = object : Parcelable.Creator<Back> {
            override fun createFromParcel(parcel: Parcel): Back {
                parcel.readInt()
                // Returning the singleton instead of a new instance keeps equality checks against
                // Back true after unparceling.
                return Back
            }

            override fun newArray(size: Int): Array<Back?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Finish : ScannerResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<Finish> = object : Parcelable.Creator<Finish> {
            override fun createFromParcel(parcel: Parcel): Finish {
                // The value is discarded; reading it only matches the int written by
                // writeToParcel.
                parcel.readInt()
                return Finish
            }

            override fun newArray(size: Int): Array<Finish?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Complete(val mrzInformation: MrzInformation) : ScannerResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The MRZ fields are written inline with no class name or wrapper, so this CREATOR
            // must read them with MrzInformation.CREATOR from the same position.
            mrzInformation.writeToParcel(dest, flags)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR: Parcelable.Creator<Complete> = object : Parcelable.Creator<Complete> {
                override fun createFromParcel(parcel: Parcel): Complete {
                    return Complete(MrzInformation.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Complete?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
