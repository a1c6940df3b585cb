/*
 * Names which detail screen to open: a transaction, an order or a savings plan, each identified by
 * one id string. The sealed parent writes no tag of its own. Each subclass writes only its id and
 * has its own CREATOR, so the concrete class must be known when reading, as writeParcelable
 * records it. Callers can use a when over the three cases exhaustively.
 */
package de.lanrovo.timeline.navigation

import android.os.Parcel
import android.os.Parcelable

sealed class TransactionDetailsParams : Parcelable {

    data class Transaction(
        val id: String,
    ) : TransactionDetailsParams() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up by reflection when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction {
                // The id is non-null on write, so a null here means a mismatched parcel, and !!
                // throws.
                return Transaction(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Order(
        val orderId: String,
    ) : TransactionDetailsParams() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
        }

        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SavingsPlan(
        val savingsPlanId: String,
    ) : TransactionDetailsParams() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(savingsPlanId)
        }

        companion object CREATOR : Parcelable.Creator<SavingsPlan> {
            override fun createFromParcel(parcel: Parcel): SavingsPlan {
                return SavingsPlan(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SavingsPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
