/*
 * Models the cards feature's navigation destinations as a sealed set of Parcelable values, so they
 * can be put in a Bundle or saved state and rebuilt later. Argument-free destinations use
 * @Parcelize. Classes that carry arguments write their Parcel by hand and restore it through a
 * matching CREATOR. In each hand-written pair, createFromParcel must read exactly what
 * writeToParcel wrote, in the same order and format.
 */
package de.lanrovo.cards.impl.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cards.impl.presentation.common.model.CardUpgradeType
import de.lanrovo.cards.impl.presentation.order.addressinput.CardsOrderAddressInputArgs
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed interface CardsTarget : Parcelable {

    @Parcelize
    data object Management : CardsTarget

    @Parcelize
    data object Settings : CardsTarget

    /**
     * The optional upgrade type goes through writeParcelable, which stores its class name ahead of
     * its data, so a null value is written and read back as null.
     */
    data class OrderLinearFlow(val cardUpgradeType: CardUpgradeType? = null) : CardsTarget {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderLinearFlow> = object : Parcelable.Creator<OrderLinearFlow> {
                // Reading resolves the stored class with this class's loader and mirrors the
                // single writeParcelable call below.
                override fun createFromParcel(source: Parcel): OrderLinearFlow =
                    OrderLinearFlow(source.readParcelable(OrderLinearFlow::class.java.classLoader))

                override fun newArray(size: Int): Array<OrderLinearFlow?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cardUpgradeType, flags)
        }
    }

    @Parcelize
    data object SpendingLimits : CardsTarget

    @Parcelize
    data object Terminate : CardsTarget

    // Groups the targets of the card order flow.
    interface Order {

        /**
         * BigDecimal has no Parcel writer of its own, so the amount goes through Java
         * serialization, which keeps both its unscaled digits and its scale; createFromParcel
         * casts the result back to BigDecimal.
         */
        class AddMoney(val requiredAmount: BigDecimal) : CardsTarget {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(requiredAmount)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddMoney> = object : Parcelable.Creator<AddMoney> {
                    override fun createFromParcel(source: Parcel): AddMoney =
                        AddMoney(source.readSerializable() as BigDecimal)

                    override fun newArray(size: Int): Array<AddMoney?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Only the arguments' own fields are written, with no class name in front, so reading must
         * call Autocomplete's CREATOR directly; ManualAddress below relies on the same pairing
         * with Manual's CREATOR.
         */
        class AddressInputFlow(val params: CardsOrderAddressInputArgs.Autocomplete) : CardsTarget {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                params.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddressInputFlow> = object : Parcelable.Creator<AddressInputFlow> {
                    override fun createFromParcel(source: Parcel): AddressInputFlow =
                        AddressInputFlow(CardsOrderAddressInputArgs.Autocomplete.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<AddressInputFlow?> = arrayOfNulls(size)
                }
            }
        }

        class ManualAddress(val params: CardsOrderAddressInputArgs.Manual): CardsTarget {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                params.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ManualAddress> = object : Parcelable.Creator<ManualAddress> {
                    override fun createFromParcel(source: Parcel): ManualAddress =
                        ManualAddress(CardsOrderAddressInputArgs.Manual.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<ManualAddress?> = arrayOfNulls(size)
                }
            }
        }
    }
}
