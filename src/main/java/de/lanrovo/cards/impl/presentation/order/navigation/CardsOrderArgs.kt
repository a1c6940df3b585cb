/*
 * Holds the arguments passed between steps of a card ordering flow, as Parcelable data classes
 * that can be saved into and restored from an Android Parcel. Each class writes its fields in a
 * fixed order in writeToParcel, and its creator reads them back in exactly that order, so the two
 * must always change together. A companion CREATOR field exposes each creator. FinalizeOrder has
 * two variants that share a card and an optional upgrade type, and the physical variant adds name,
 * PIN, address and notes.
 */
package de.lanrovo.cards.impl.presentation.order.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.cards.impl.domain.model.CardProductInfo
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType

/**
 * Argument types for navigating to and within the Cards order flow.
 */
public sealed class CardsOrderArgs {

    /**
     * Selected card and optional upgrade type.
     */
    public data class CardsSelection(
        val selectedCardId: String?,
        val upgradeType: CardUpgradeType?,
    ) : Parcelable {

        /**
         * Zero declares that the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the id before the upgrade type. A null id or upgrade type is written as a null
         * marker, so both come back as null when read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(selectedCardId)
            out.writeParcelable(upgradeType, flags)
        }

        public class SelectionParcelCreator : Parcelable.Creator<CardsSelection> {
            /**
             * Reads the fields in the order writeToParcel wrote them. The class loader of
             * CardsSelection is used to resolve the upgrade type's class.
             */
            override fun createFromParcel(parcel: Parcel): CardsSelection =
                CardsSelection(
                    selectedCardId = parcel.readString(),
                    upgradeType = parcel.readParcelable(CardsSelection::class.java.classLoader),
                )

            /**
             * Returns an array of the requested size with every slot null, which the Parcelable
             * contract requires for reading typed arrays.
             */
            override fun newArray(size: Int): Array<CardsSelection?> =
                arrayOfNulls(size)
        }

        public companion object {
            /**
             * JvmField turns CREATOR into a plain static field, which Android looks up by that
             * name when it rebuilds the object from a parcel.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<CardsSelection> =
                SelectionParcelCreator()
        }
    }

    /**
     * PIN entered for confirmation.
     */
    public data class CardsConfirmPin(
        val pin: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pin)
        }

        public class PinParcelCreator : Parcelable.Creator<CardsConfirmPin> {
            /**
             * The double-bang throws if the parcel holds a null string. This cannot happen for
             * data written by writeToParcel, because pin is non-null.
             */
            override fun createFromParcel(parcel: Parcel): CardsConfirmPin =
                CardsConfirmPin(pin = parcel.readString()!!)

            override fun newArray(size: Int): Array<CardsConfirmPin?> =
                arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<CardsConfirmPin> =
                PinParcelCreator()
        }
    }

    /**
     * User-entered delivery address and shipping note.
     */
    public data class CardsDeliveryAddress(
        val address: UserAddress?,
        val deliveryNotes: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the address, which may be null, before the notes, and the creator below must read
         * them in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(address, flags)
            out.writeString(deliveryNotes)
        }

        public class AddressParcelCreator :
            Parcelable.Creator<CardsDeliveryAddress> {

            override fun createFromParcel(parcel: Parcel): CardsDeliveryAddress =
                CardsDeliveryAddress(
                    address = parcel.readParcelable(
                        CardsDeliveryAddress::class.java.classLoader,
                    ),
                    deliveryNotes = parcel.readString(),
                )

            override fun newArray(size: Int): Array<CardsDeliveryAddress?> =
                arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<CardsDeliveryAddress> =
                AddressParcelCreator()
        }
    }

    /**
     * Data needed to finalize an order of a physical or virtual card.
     */
    public sealed class FinalizeOrder(
        public open val selectedCard: CardProductInfo,
        public open val upgradeType: CardUpgradeType?,
    ) : Parcelable {

        /**
         * Overrides the base properties so they take part in this data class's equals, hashCode
         * and copy.
         */
        public data class PhysicalCard(
            val userFirstName: String,
            val userLastName: String,
            override val selectedCard: CardProductInfo,
            override val upgradeType: CardUpgradeType?,
            val encryptedPin: String,
            val submittedAddress: UserAddress,
            val submittedDeliveryNotes: String?,
        ) : FinalizeOrder(selectedCard, upgradeType) {

            override fun describeContents(): Int = 0

            /**
             * Writes seven values in order: first name, last name, card, upgrade type, PIN,
             * address and notes. The card writes its own fields inline without a class header.
             * That is why the creator reads it through CardProductInfo.CREATOR and not through
             * readParcelable.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(userFirstName)
                out.writeString(userLastName)
                selectedCard.writeToParcel(out, flags)
                out.writeParcelable(upgradeType, flags)
                out.writeString(encryptedPin)
                out.writeParcelable(submittedAddress, flags)
                out.writeString(submittedDeliveryNotes)
            }

            public class PhysicalCardParcelCreator : Parcelable.Creator<PhysicalCard> {
                /**
                 * Each double-bang matches a non-null constructor parameter. If the parcel holds
                 * the wrong data at that position, reading fails with an exception instead of
                 * building an object with a null field.
                 */
                override fun createFromParcel(parcel: Parcel): PhysicalCard =
                    PhysicalCard(
                        userFirstName = parcel.readString()!!,
                        userLastName = parcel.readString()!!,
                        selectedCard = CardProductInfo.CREATOR.createFromParcel(parcel),
                        upgradeType = parcel.readParcelable(PhysicalCard::class.java.classLoader),
                        encryptedPin = parcel.readString()!!,
                        submittedAddress = parcel.readParcelable<UserAddress>(
                            PhysicalCard::class.java.classLoader,
                        )!!,
                        submittedDeliveryNotes = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<PhysicalCard?> =
                    arrayOfNulls(size)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<PhysicalCard> =
                    PhysicalCardParcelCreator()
            }
        }

        /**
         * Carries only the fields shared with the base class, because this variant needs no name,
         * PIN or address.
         */
        public data class VirtualCard(
            override val selectedCard: CardProductInfo,
            override val upgradeType: CardUpgradeType?,
        ) : FinalizeOrder(selectedCard, upgradeType) {

            override fun describeContents(): Int = 0

            /**
             * Writes the card inline first and then the upgrade type. This is the same layout as
             * the start of PhysicalCard's card section, but without the surrounding fields.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                selectedCard.writeToParcel(out, flags)
                out.writeParcelable(upgradeType, flags)
            }

            public class VirtualCardParcelCreator : Parcelable.Creator<VirtualCard> {
                /**
                 * Rebuilds the card directly from the parcel and then reads the upgrade type,
                 * which may be null.
                 */
                override fun createFromParcel(parcel: Parcel): VirtualCard =
                    VirtualCard(
                        selectedCard = CardProductInfo.CREATOR.createFromParcel(parcel),
                        upgradeType = parcel.readParcelable(VirtualCard::class.java.classLoader),
                    )

                override fun newArray(size: Int): Array<VirtualCard?> =
                    arrayOfNulls(size)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<VirtualCard> =
                    VirtualCardParcelCreator()
            }
        }
    }
}
