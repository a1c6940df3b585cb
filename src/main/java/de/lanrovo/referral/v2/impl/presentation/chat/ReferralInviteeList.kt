/*
 * Carries a list of referral invites as a chat destination that can be parcelled: writeToParcel
 * writes the count then each invite, and createFromParcel reads them back in that same order.
 */
package de.lanrovo.referral.v2.impl.presentation.chat

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.customersupport.navigation.ChatDestination
import de.lanrovo.referral.v2.publicapi.ReferralInvite

data class ReferralInviteeList(val invitations: List<ReferralInvite>) : ChatDestination, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many invites to read.
        parcel.writeInt(invitations.size)
        invitations.forEach { invite ->
            parcel.writeParcelable(invite, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralInviteeList> {

        override fun createFromParcel(source: Parcel): ReferralInviteeList {
            val count = source.readInt()
            val invitations = ArrayList<ReferralInvite?>(count).apply {
                repeat(count) {
                    add(source.readParcelable<ReferralInvite>(ReferralInviteeList::class.java.classLoader))
                }
            }
            // readParcelable can return null, so the list is built as nullable and cast back
            // without checking its entries.
            @Suppress("UNCHECKED_CAST")
            return ReferralInviteeList(invitations as List<ReferralInvite>)
        }

        override fun newArray(size: Int): Array<ReferralInviteeList?> {
            return arrayOfNulls(size)
        }
    }
}
