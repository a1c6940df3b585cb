package de.lanrovo.transactionsfiltered.publicapi.presentation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import de.lanrovo.transactionsfiltered.publicapi.domain.TransactionsListType
import de.lanrovo.transactionsfiltered.publicapi.navigation.ResultRequest
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

sealed class TransactionsFilteredPublicTarget : PublicTarget {
    @Parcelize
    data class TransactionsList(
        val title: Text,
        val listType: TransactionsListType,
        var resultRequest: ResultRequest? = null,
    ) : TransactionsFilteredPublicTarget(), Parcelable {

        // The result request is stored in the parcel as an int flag; a restored list carries the ResultRequest object only when it was set.
        companion object : Parceler<TransactionsList> {
            /**
             * Write order must match the read order in create: title, listType, then the int.
             */
            override fun TransactionsList.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(title, flags)
                parcel.writeParcelable(listType, flags)
                // Int flag for whether a result request is present; both sides must keep it so the
                // reads stay aligned.
                parcel.writeInt(if (resultRequest != null) 1 else 0)
            }

            override fun create(parcel: Parcel): TransactionsList {
                // The !! throws if null was written here, so no list is built without a title or
                // listType.
                val title = parcel.readParcelable<Text>(TransactionsList::class.java.classLoader)!!
                val listType = parcel.readParcelable<TransactionsListType>(TransactionsList::class.java.classLoader)!!
                val hasResultRequest = parcel.readInt() == 1
                return TransactionsList(title, listType, if (hasResultRequest) ResultRequest else null)
            }
        }
    }
}
