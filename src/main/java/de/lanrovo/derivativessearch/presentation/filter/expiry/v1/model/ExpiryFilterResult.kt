/*
 * Holds an expiry range as two EndDate bounds, where OpenEnd means that side is unbounded; the
 * defaults and empty() leave both sides OpenEnd. The helpers compare each bound with OpenEnd, and
 * the parcel code writes the minimum and then the maximum, which the creator reads back in the
 * same order.
 */
package de.lanrovo.derivativessearch.presentation.filter.expiry.v1.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.instrument.domain.model.DerivativeInfo.EndDate

data class ExpiryFilterResult(
    val minDate: EndDate = EndDate.OpenEnd,
    val maxDate: EndDate = EndDate.OpenEnd
): Parcelable {

    /**
     * Returns `true` if exactly one of the two values [minDate] and [maxDate] is [EndDate.OpenEnd].
     */
    fun onlyOneValueSet(): Boolean {
        // Example: a set minDate with an OpenEnd maxDate gives false xor true, which is true; when
        // both or neither are OpenEnd the result is false.
        return (minDate == EndDate.OpenEnd) xor (maxDate == EndDate.OpenEnd)
    }

    /**
     * Returns `true` if both [minDate] and [maxDate] are [EndDate.OpenEnd].
     */
    fun valuesAreOpenEnd(): Boolean {
        return minDate == EndDate.OpenEnd && maxDate == EndDate.OpenEnd
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order is minimum first, then maximum, and the creator must read it the same way.
        out.writeParcelable(minDate, flags)
        out.writeParcelable(maxDate, flags)
    }

    class ExpiryFilterResultParcelCreator: Parcelable.Creator<ExpiryFilterResult> {
        override fun createFromParcel(parcel: Parcel): ExpiryFilterResult {
            // A null entry in the parcel fails the non-null assertion with a NullPointerException.
            val minDate = parcel.readParcelable<EndDate>(ExpiryFilterResult::class.java.classLoader)!!
            val maxDate = parcel.readParcelable<EndDate>(ExpiryFilterResult::class.java.classLoader)!!

            return ExpiryFilterResult(minDate, maxDate)
        }

        override fun newArray(filterCount: Int): Array<ExpiryFilterResult?> {
            return arrayOfNulls(filterCount)
        }
    }

    companion object FACTORY {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpiryFilterResult> = ExpiryFilterResultParcelCreator()

        /**
         * Use to create an empty [ExpiryFilterResult] (both dates are [EndDate.OpenEnd]).
         */
        fun empty(): ExpiryFilterResult {
            return ExpiryFilterResult(EndDate.OpenEnd, EndDate.OpenEnd)
        }
    }
}
