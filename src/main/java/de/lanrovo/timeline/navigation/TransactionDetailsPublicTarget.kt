/*
 * Mirrors TransactionDetailsParams as PublicTarget types: a transaction, order or savings plan
 * addressed by one id string. Each case overrides describeContents and writeToParcel under
 * PublicTarget's contract and supplies its own CREATOR. Each writes only its id, so a reader must
 * know the concrete class, which writeParcelable records.
 */
package de.lanrovo.timeline.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.navigation.node.compsitresolvers.PublicTarget

sealed class TransactionDetailsPublicTarget : PublicTarget {
    data class Transaction(val id: String) : TransactionDetailsPublicTarget() {

        /**
         * Zero means the parcel holds no file descriptors; the other two cases return the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction {
                return Transaction(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Order(val orderId: String) : TransactionDetailsPublicTarget() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
        }

        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // Reads back the single string written above. If more fields are ever added, the
                // write and read order here must match.
                return Order(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SavingsPlan(val savingsPlanId: String) : TransactionDetailsPublicTarget() {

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

            /**
             * newArray only allocates a null-filled array of the requested size for the framework
             * to fill.
             */
            override fun newArray(size: Int): Array<SavingsPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
