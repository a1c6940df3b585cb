/*
 * Defines icons for survey content that can be written to and restored from an Android Parcel. An
 * icon is either one of a fixed set of bundled singletons or a remote icon identified by a string
 * id. The singletons carry no data, so each writes a single int marker, and its creator reads that
 * marker back and returns the same object instance. The remote icon writes only its id. Each
 * writer and its creator must agree on the order and count of values.
 */
package de.lanrovo.survey.v2.domain

import android.os.Parcel
import android.os.Parcelable

sealed interface SurveyIcon: Parcelable {

    sealed class Local(
    ) : SurveyIcon {
        object Communication : Local() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Writes a placeholder value that the creator reads and discards, so both sides
                // only need to agree on one int.
                out.writeInt(1)
            }

            object CommunicationCreator : Parcelable.Creator<Communication> {
                override fun createFromParcel(parcel: Parcel): Communication {
                    parcel.readInt() // read the marker
                    return Communication
                }

                override fun newArray(size: Int): Array<Communication?> =
                    arrayOfNulls(size)
            }

            /**
             * Declared as a static field so the platform can find the creator by reflection when
             * it reads this class by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Communication> = CommunicationCreator
        }

        object Lock : Local() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            object LockCreator : Parcelable.Creator<Lock> {
                override fun createFromParcel(parcel: Parcel): Lock {
                    parcel.readInt() // read the marker
                    return Lock
                }

                override fun newArray(size: Int): Array<Lock?> =
                    arrayOfNulls(size)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Lock> = LockCreator
        }

        object Money : Local() {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            object MoneyCreator : Parcelable.Creator<Money> {
                override fun createFromParcel(parcel: Parcel): Money {
                    parcel.readInt() // read the marker
                    return Money
                }

                override fun newArray(size: Int): Array<Money?> =
                    arrayOfNulls(size)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Money> = MoneyCreator
        }
    }

    data class Remote(
        val id: String,
    ) : SurveyIcon {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // id is a non-null String, so the non-null assertion in the creator holds for any
            // parcel written by this method.
            out.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Remote> = object :
                Parcelable.Creator<Remote> {
                override fun createFromParcel(parcel: Parcel): Remote {
                    return Remote(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Remote?> =
                    arrayOfNulls(size)
            }
        }
    }
}
