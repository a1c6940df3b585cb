/*
 * Holds the arguments for an address input step as one of two Parcelable variants, written and
 * read by hand. Each variant's writeToParcel writes its fields, and the matching private creator
 * reads them back in the same order. Adding or reordering a field therefore means changing both
 * places together. Manual stores a flag after its nested arguments, while Autocomplete stores only
 * nested arguments.
 */
package de.lanrovo.cards.impl.presentation.order.addressinput

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs

sealed interface CardsOrderAddressInputArgs : Parcelable {
    data class Manual(
        val inputFlowArgs: AddressInputArgs.ManualAddressArgs,
        val skipAutocomplete: Boolean,
    ) : CardsOrderAddressInputArgs {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Manual> = ManualCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeParcelable(inputFlowArgs, flags)
            // The flag is stored as an int: 1 for true, 0 for false
            out.writeInt(if (skipAutocomplete) 1 else 0)
        }
    }

    data class Autocomplete(
        val inputFlowArgs: AddressInputArgs.AutocompleteAddressArgs,
    ) : CardsOrderAddressInputArgs {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Autocomplete> = AutocompleteCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeParcelable(inputFlowArgs, flags)
        }
    }
}

private class AutocompleteCreator : Parcelable.Creator<CardsOrderAddressInputArgs.Autocomplete> {
    /**
     * The !! throws if the parcel holds null here; writeToParcel never writes null because
     * inputFlowArgs is non-null.
     */
    override fun createFromParcel(parcel: Parcel): CardsOrderAddressInputArgs.Autocomplete =
        CardsOrderAddressInputArgs.Autocomplete(
            parcel.readParcelable(
                CardsOrderAddressInputArgs.Autocomplete::class.java.classLoader,
            )!!,
        )

    override fun newArray(size: Int): Array<CardsOrderAddressInputArgs.Autocomplete?> = arrayOfNulls(size)
}

private class ManualCreator : Parcelable.Creator<CardsOrderAddressInputArgs.Manual> {
    /**
     * This reads the nested arguments first and then the int, mirroring writeToParcel, so any
     * nonzero value becomes true.
     */
    override fun createFromParcel(parcel: Parcel): CardsOrderAddressInputArgs.Manual =
        CardsOrderAddressInputArgs.Manual(
            parcel.readParcelable(
                CardsOrderAddressInputArgs.Manual::class.java.classLoader,
            )!!,
            parcel.readInt() != 0,
        )

    override fun newArray(size: Int): Array<CardsOrderAddressInputArgs.Manual?> =
        arrayOfNulls(size)
}
