/*
 * Holds document fields read from a machine-readable zone, all nullable, and parcels them as a
 * string, a nested Parcelable date, then two more strings. CREATOR reads them back in the same
 * order.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.formatter.date.input.DateInput

data class MrzInformation(
    val documentNumber: String?,
    val expiryDate: DateInput?,
    val mifid: String?,
    val mrz: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(documentNumber)
            // writeParcelable records the object's class name before its data, or a null marker
            // when expiryDate is null, so readParcelable can return null.
            writeParcelable(expiryDate, flags)
            writeString(mifid)
            writeString(mrz)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<MrzInformation> =
            object : Parcelable.Creator<MrzInformation> {
                override fun createFromParcel(parcel: Parcel): MrzInformation {
                    return MrzInformation(
                        documentNumber = parcel.readString(),
                        expiryDate = parcel.readParcelable(MrzInformation::class.java.classLoader),
                        mifid = parcel.readString(),
                        mrz = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MrzInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
