/*
 * Describes the destinations of contact management navigation. Each subtype carries the ids or
 * models that its destination needs, and all are Parcelable so they can be stored in or passed
 * through a Parcel. Every subtype writes its fields in declaration order, and its CREATOR reads
 * them back in that same order, so changing one side without the other breaks the restore. Reads
 * use !!, so a null read fails with a NullPointerException instead of building a target with
 * missing data.
 */
package de.lanrovo.payment.v2.contact.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.contact.AddRecipientRequest
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel

sealed class ContactManagementTarget : Parcelable {

    data class ScheduledTransfer(val transferId: String, val contactId: String) : ContactManagementTarget() {

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // transferId is written before contactId, and createFromParcel reads them back in that
            // order.
            dest.writeString(transferId)
            dest.writeString(contactId)
        }

        companion object CREATOR : Parcelable.Creator<ScheduledTransfer> {
            override fun createFromParcel(source: Parcel): ScheduledTransfer = ScheduledTransfer(
                transferId = source.readString()!!,
                contactId = source.readString()!!
            )

            override fun newArray(size: Int): Array<ScheduledTransfer?> = arrayOfNulls(size)
        }
    }

    data class RecipientProfile(val contact: ContactModel, val recipient: RecipientModel) : ContactManagementTarget() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Two parcelables are written back to back, contact first and then recipient, matching
            // the reads below.
            dest.writeParcelable(contact, flags)
            dest.writeParcelable(recipient, flags)
        }

        companion object CREATOR : Parcelable.Creator<RecipientProfile> {
            /**
             * Both reads use this class's class loader to resolve the ContactModel and
             * RecipientModel classes.
             */
            override fun createFromParcel(source: Parcel): RecipientProfile = RecipientProfile(
                contact = source.readParcelable(RecipientProfile::class.java.classLoader)!!,
                recipient = source.readParcelable(RecipientProfile::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<RecipientProfile?> = arrayOfNulls(size)
        }
    }

    data class ContactProfile(val contactId: String) : ContactManagementTarget() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contactId)
        }

        companion object CREATOR : Parcelable.Creator<ContactProfile> {
            override fun createFromParcel(source: Parcel): ContactProfile = ContactProfile(
                contactId = source.readString()!!
            )

            override fun newArray(size: Int): Array<ContactProfile?> = arrayOfNulls(size)
        }
    }

    /**
     * Has the same fields and parcel layout as RecipientProfile but is a separate type, so
     * receivers can tell the two destinations apart by type.
     */
    data class OpenOutboundTransferFlow(val contact: ContactModel, val recipient: RecipientModel) : ContactManagementTarget() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contact, flags)
            dest.writeParcelable(recipient, flags)
        }

        companion object CREATOR : Parcelable.Creator<OpenOutboundTransferFlow> {
            override fun createFromParcel(source: Parcel): OpenOutboundTransferFlow = OpenOutboundTransferFlow(
                contact = source.readParcelable(OpenOutboundTransferFlow::class.java.classLoader)!!,
                recipient = source.readParcelable(OpenOutboundTransferFlow::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<OpenOutboundTransferFlow?> = arrayOfNulls(size)
        }
    }

    /**
     * request defaults to RecipientManagement when only a contact is given. The default is then
     * written to the parcel like any explicit value.
     */
    data class AddRecipient(val contact: ContactModel, val request: AddRecipientRequest = AddRecipientRequest.RecipientManagement) : ContactManagementTarget() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contact, flags)
            // This relies on AddRecipientRequest being Parcelable itself, since writeParcelable
            // accepts only Parcelable values.
            dest.writeParcelable(request, flags)
        }

        companion object CREATOR : Parcelable.Creator<AddRecipient> {
            /**
             * The default is not applied on read: a null request read here throws at !! rather
             * than falling back to RecipientManagement.
             */
            override fun createFromParcel(source: Parcel): AddRecipient = AddRecipient(
                contact = source.readParcelable(AddRecipient::class.java.classLoader)!!,
                request = source.readParcelable(AddRecipient::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<AddRecipient?> = arrayOfNulls(size)
        }
    }
}
