/*
 * Defines the navigation targets of the customer support chat and how each one is written to and
 * rebuilt from an Android Parcel. Each subtype writes its fields in a fixed order in
 * writeToParcel, and its nested Creator reads them back in that same order, so the two methods
 * must be changed together. Singleton targets write one int that their creator reads and drops
 * before returning the shared instance. Targets with data carry strings, Parcelable regions and
 * targets, or serialized Locales.
 */
package de.lanrovo.customersupport.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import java.util.Locale

sealed class ChatTarget : Parcelable, ChatDestination {
    data object ChangeName : ChatTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeName> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 carries no data; createFromParcel reads it back so that both sides consume the
            // same bytes from the parcel.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<ChangeName> {
            override fun createFromParcel(parcel: Parcel): ChangeName {
                parcel.readInt()
                return ChangeName
            }

            override fun newArray(size: Int): Array<ChangeName?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same layout as ChangeName: one int written, read and dropped, and the shared
     * instance returned.
     */
    object Conversations : ChatTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversations> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<Conversations> {
            override fun createFromParcel(parcel: Parcel): Conversations {
                parcel.readInt()
                // Conversations is a plain object, so equality is identity; returning the
                // singleton rather than a new instance keeps comparisons with Conversations true
                // after a round trip.
                return Conversations
            }

            override fun newArray(size: Int): Array<Conversations?> = arrayOfNulls(size)
        }
    }

    object FilePicker : ChatTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<FilePicker> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<FilePicker> {
            override fun createFromParcel(parcel: Parcel): FilePicker {
                parcel.readInt()
                return FilePicker
            }

            override fun newArray(size: Int): Array<FilePicker?> = arrayOfNulls(size)
        }
    }

    object HelpCenterHome : ChatTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpCenterHome> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<HelpCenterHome> {
            override fun createFromParcel(parcel: Parcel): HelpCenterHome {
                parcel.readInt()
                return HelpCenterHome
            }

            override fun newArray(size: Int): Array<HelpCenterHome?> = arrayOfNulls(size)
        }
    }

    data class HelpCenterTopicsHierarchy(val groupId: String) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HelpCenterTopicsHierarchy> = Creator()
        }

        override fun describeContents(): Int = 0

        /**
         * groupId is non-null, so the string written here is never null, and the !! in
         * createFromParcel holds for parcels written by this method.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(groupId)
        }

        class Creator : Parcelable.Creator<HelpCenterTopicsHierarchy> {
            override fun createFromParcel(parcel: Parcel): HelpCenterTopicsHierarchy =
                HelpCenterTopicsHierarchy(groupId = parcel.readString()!!)

            override fun newArray(size: Int): Array<HelpCenterTopicsHierarchy?> = arrayOfNulls(size)
        }
    }

    data class Conversation(val target: ConversationTarget) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Conversation> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            // writeParcelable records the class name of target before its contents, so the creator
            // can pick the right ConversationTarget subtype when reading.
            writeParcelable(target, flags)
        }

        class Creator : Parcelable.Creator<Conversation> {
            /**
             * The class loader of Conversation is passed so the subtype named in the parcel can be
             * resolved; the suppression covers the deprecation of this readParcelable overload on
             * newer Android versions.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Conversation =
                Conversation(parcel.readParcelable(Conversation::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
        }
    }

    data class ChangeCitizenship(val citizenships: List<Region>) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeCitizenship> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // The count goes first so the creator knows how many regions follow; for two regions
            // the parcel holds 2, then the first region, then the second, and the creator reads 2
            // and loops twice.
            writeInt(citizenships.size)

            citizenships.forEach { region ->
                writeParcelable(region, flags)
            }
        }

        class Creator : Parcelable.Creator<ChangeCitizenship> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ChangeCitizenship {
                val count = parcel.readInt()
                val citizenships =
                    ArrayList<Region?>(count).apply {
                        repeat(count) {
                            add(parcel.readParcelable(ChangeCitizenship::class.java.classLoader))
                        }
                    }
                // elements are taken as read, without a null check
                return ChangeCitizenship(citizenships as List<Region>)
            }

            override fun newArray(size: Int): Array<ChangeCitizenship?> = arrayOfNulls(size)
        }
    }

    data class MissingDeposit(
        val desiredLocale: Locale,
    ) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MissingDeposit> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // The Locale is written with Java serialization; the creator casts the result of
            // readSerializable back to Locale, so a null or a different type in that slot makes
            // the cast throw.
            writeSerializable(desiredLocale)
        }

        class Creator : Parcelable.Creator<MissingDeposit> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): MissingDeposit =
                MissingDeposit(parcel.readSerializable() as Locale)

            override fun newArray(size: Int): Array<MissingDeposit?> = arrayOfNulls(size)
        }
    }

    data class PayoutList(
        val desiredLocale: Locale,
    ) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayoutList> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // Same layout as MissingDeposit: a single serialized Locale, read back with a cast.
            writeSerializable(desiredLocale)
        }

        class Creator : Parcelable.Creator<PayoutList> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): PayoutList =
                PayoutList(parcel.readSerializable() as Locale)

            override fun newArray(size: Int): Array<PayoutList?> = arrayOfNulls(size)
        }
    }

    data class InterestPayouts(
        val desiredLocale: Locale,
    ) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InterestPayouts> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // Same single serialized Locale as PayoutList and MissingDeposit, so the three
            // creators read identical bytes into different types.
            writeSerializable(desiredLocale)
        }

        class Creator : Parcelable.Creator<InterestPayouts> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): InterestPayouts =
                InterestPayouts(parcel.readSerializable() as Locale)

            override fun newArray(size: Int): Array<InterestPayouts?> = arrayOfNulls(size)
        }
    }

    data class OpenAttachment(
        val pdfUrl: String,
    ) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenAttachment> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // pdfUrl is non-null, so the !! in the creator holds for parcels written here.
            writeString(pdfUrl)
        }

        class Creator : Parcelable.Creator<OpenAttachment> {
            override fun createFromParcel(parcel: Parcel): OpenAttachment =
                OpenAttachment(parcel.readString()!!)

            override fun newArray(size: Int): Array<OpenAttachment?> = arrayOfNulls(size)
        }
    }

    /**
     * @param region region of the tax id
     * @param tin existing TIN, if any
     */
    data class TaxId(
        val region: Region,
        val tin: String?,
    ) : ChatTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaxId> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) = parcel.run {
            // region must be written before tin because the creator reads in this order. tin may
            // be null: writeString accepts null and readString returns it, so a missing TIN
            // survives the round trip as null.
            writeParcelable(region, flags)
            writeString(tin)
        }

        class Creator : Parcelable.Creator<TaxId> {
            /**
             * Unlike tin, region is required, so a null read from the parcel throws at the !!
             * instead of building a TaxId without a region.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): TaxId =
                TaxId(
                    region = parcel.readParcelable(TaxId::class.java.classLoader)!!,
                    tin = parcel.readString(),
                )

            /**
             * newArray returns an array of the requested size filled with nulls, which Android
             * fills when it reads typed arrays of this target.
             */
            override fun newArray(size: Int): Array<TaxId?> = arrayOfNulls(size)
        }
    }
}
