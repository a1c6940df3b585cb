/*
 * Parcelable arguments that choose which overview list to show; the enum crosses the parcel as its
 * name string and is rebuilt with valueOf.
 */
package de.lanrovo.browse.impl.presentation.details.screeners.overview

import android.os.Parcel
import android.os.Parcelable

public data class ScreenersOverviewNodeArgs(
    public val type: NodeType
) : Parcelable {

    public enum class NodeType {
        SCREENER_LIST,
        WATCHLIST_COLLECTION,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, so renaming a constant breaks reading previously
        // saved parcels.
        parcel.writeString(type.name)
    }

    public companion object CREATOR : Parcelable.Creator<ScreenersOverviewNodeArgs> {
        override fun createFromParcel(parcel: Parcel): ScreenersOverviewNodeArgs {
            return ScreenersOverviewNodeArgs(
                type = NodeType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ScreenersOverviewNodeArgs?> {
            return arrayOfNulls(size)
        }
    }
}
