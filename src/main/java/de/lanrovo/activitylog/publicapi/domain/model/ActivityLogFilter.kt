/*
 * Lets a list of activity type strings travel in a Parcel; the creator reads back the same list
 * that writeToParcel writes.
 */
package de.lanrovo.activitylog.publicapi.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityLogFilter(val types: List<String>) : Parcelable {

    class ActivityLogFilterCreator : Parcelable.Creator<ActivityLogFilter> {

        override fun createFromParcel(parcel: Parcel): ActivityLogFilter {
            // The !! throws on a null list, but writeToParcel always writes one because types is
            // non-null.
            return ActivityLogFilter(
                types = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ActivityLogFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeStringList(types)
        }
    }
    companion object{
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLogFilter> =
            ActivityLogFilter.ActivityLogFilterCreator()
    }
}
