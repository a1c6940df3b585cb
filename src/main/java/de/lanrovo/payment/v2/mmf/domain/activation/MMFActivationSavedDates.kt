/*
 * Two optional dates that travel through Android Parcels by hand-written code. writeToParcel
 * stores each date with writeSerializable, and the creator reads them back in the same order,
 * firstDisplayDate first, casting each result to LocalDate?. A null date is written and read back
 * as null.
 */
package de.lanrovo.payment.v2.mmf.domain.activation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class MMFActivationSavedDates(
    val firstDisplayDate: LocalDate? = null,
    // The first letter is the Cyrillic 'с' (U+0441), not the Latin 'c'.
    val сloseDate: LocalDate? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(firstDisplayDate)
        out.writeSerializable(сloseDate)
    }

    /**
     * The read order here must match writeToParcel, or the two dates come back swapped.
     */
    object MMFActivationSavedDatesCreator : Parcelable.Creator<MMFActivationSavedDates> {
        override fun createFromParcel(parcel: Parcel) = MMFActivationSavedDates(
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDate?
        )

        override fun newArray(size: Int) = arrayOfNulls<MMFActivationSavedDates>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MMFActivationSavedDates> = MMFActivationSavedDatesCreator
    }
}
