/*
 * Navigation arguments parcelled by hand, telling a collection screen apart from a single
 * watchlist given by id. Collection is a singleton: its parcel carries only a marker int, and its
 * creator reads that int back and returns the shared instance, so identity-based equality still
 * holds after a round trip. Watchlist writes only its id string, and its creator rebuilds it from
 * that string.
 */
package de.lanrovo.watchlist.v2.navigation

import android.os.Parcel
import android.os.Parcelable

sealed class WatchlistArgs : Parcelable {

    class Collection private constructor() : WatchlistArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class CollectionCreator : Parcelable.Creator<Collection> {
            override fun createFromParcel(parcel: Parcel): Collection {
                // Consumes the marker so the parcel position matches what writeToParcel wrote.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Collection?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Collection> = CollectionCreator()

            @JvmField
            val instance: Collection = Collection()
        }
    }

    data class Watchlist(val id: String) : WatchlistArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        class WatchlistCreator : Parcelable.Creator<Watchlist> {
            override fun createFromParcel(parcel: Parcel): Watchlist {
                // The id is non-null, so the string read back is never null here.
                return Watchlist(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Watchlist?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Watchlist> = WatchlistCreator()
        }
    }
}
