/*
 * Names the kinds of survey as a closed set of singletons, each carrying a fixed string type. The
 * private constructor limits the set to the nested objects. The string is not written to the
 * parcel. Each object writes a single int marker, and its creator returns the same instance, which
 * still holds its type.
 */
package de.lanrovo.survey.v2.domain

import android.os.Parcel
import android.os.Parcelable

sealed class SurveyType private constructor(
    val type: String
) : Parcelable {
    object SourceOfWealth : SurveyType(type = "sourceOfWealth") {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder int that SourceOfWealthCreator reads and ignores; the two must change
            // together.
            out.writeInt(1)
        }

        object SourceOfWealthCreator : Parcelable.Creator<SourceOfWealth> {
            override fun createFromParcel(parcel: Parcel): SourceOfWealth {
                parcel.readInt() // read the marker
                return SourceOfWealth
            }

            override fun newArray(size: Int): Array<SourceOfWealth?> =
                arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SourceOfWealth> = SourceOfWealthCreator
    }
    object SourceOfFunds : SurveyType(type = "sourceOfFunds") {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same marker scheme as SourceOfWealth: the int is consumed by SourceOfFundsCreator
            // and the singleton is returned.
            out.writeInt(1)
        }

        object SourceOfFundsCreator : Parcelable.Creator<SourceOfFunds> {
            override fun createFromParcel(parcel: Parcel): SourceOfFunds {
                parcel.readInt() // read the marker
                return SourceOfFunds
            }

            override fun newArray(size: Int): Array<SourceOfFunds?> =
                arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SourceOfFunds> = SourceOfFundsCreator
    }
}
