/*
 * Defines the Parcelable argument types for the address entry screens, grouped under
 * AddressInputArgs: ManualAddressArgs variants for manual entry and AutocompleteAddressArgs
 * variants for search. Each type writes its fields to a Parcel, and its CREATOR reads them back in
 * the same order, so writer and reader must change together. A nullable address is written as an
 * int flag: 1 followed by the address, or 0 alone. UserAddress is written inline through its own
 * writeToParcel and read back through UserAddress.CREATOR, with no class name in the stream.
 */
package de.lanrovo.addressinput.presentation.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region

/**
 * The arguments of the address input screens: manual entry and autocomplete search.
 */
object AddressInputArgs {

/**
 * Sealed so that a receiver can switch over exactly the four variants below, each of which is
 * Parcelable on its own.
 */
sealed interface ManualAddressArgs : Parcelable {

    data class ManualAddressInput(
        val currentAddress: UserAddress?
    ) : ManualAddressArgs {

        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // Reads the flag first. For example, a parcel starting with 0 yields
                // currentAddress = null and consumes nothing more.
                if (it == 0) null else UserAddress.CREATOR.createFromParcel(parcel)
            }
        )

        /**
         * Mirrors the Parcel constructor: a null currentAddress is written as the single int 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            currentAddress?.let { address ->
                parcel.writeInt(1)
                address.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<ManualAddressInput> {
                override fun createFromParcel(parcel: Parcel): ManualAddressInput {
                    return ManualAddressInput(parcel)
                }

                override fun newArray(size: Int): Array<ManualAddressInput?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class InitialAddressInput(
        val initialAddress: UserAddress
    ) : ManualAddressArgs {
        /**
         * No presence flag comes before the address because initialAddress is non-null, so this
         * layout differs from ManualAddressInput's.
         */
        constructor(parcel: Parcel) : this(
            UserAddress.CREATOR.createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            initialAddress.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<InitialAddressInput> {
                override fun createFromParcel(parcel: Parcel): InitialAddressInput {
                    return InitialAddressInput(parcel)
                }

                override fun newArray(size: Int): Array<InitialAddressInput?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class InitialAddressIdInput(
        val initialAddressId: String,
    ) : ManualAddressArgs {
        /**
         * Throws if the string read back is null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(initialAddressId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InitialAddressIdInput> {
                override fun createFromParcel(parcel: Parcel): InitialAddressIdInput {
                    return InitialAddressIdInput(parcel)
                }

                override fun newArray(size: Int): Array<InitialAddressIdInput?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object NoInitialAddressInput : ManualAddressArgs {

        /**
         * Writes a placeholder int that CREATOR reads and discards, which keeps both sides of the
         * parcel in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<NoInitialAddressInput> {
            override fun createFromParcel(parcel: Parcel): NoInitialAddressInput {
                parcel.readInt()
                // Returns the single object instance rather than building a new one.
                return NoInitialAddressInput
            }

            override fun newArray(size: Int): Array<NoInitialAddressInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}


/**
 * Base for the search variants. preselectedAddress is passed up through the constructor, and
 * jurisdictionToSearch is left to each subclass.
 */
sealed class AutocompleteAddressArgs(
    open val preselectedAddress: UserAddress?,
) : Parcelable {

    abstract val jurisdictionToSearch: Region?

    data class AutocompleteByAddressArgs(
        override val preselectedAddress: UserAddress?,
        override val jurisdictionToSearch: Region?,
    ) : AutocompleteAddressArgs(preselectedAddress) {

        // The layout is a flag int, then an optional inline UserAddress, then the Region written
        // by writeParcelable, which may be null.
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else UserAddress.CREATOR.createFromParcel(parcel) },
            parcel.readParcelable<Region>(AutocompleteByAddressArgs::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            preselectedAddress
                ?.let { address ->
                    parcel.writeInt(1)
                    address.writeToParcel(parcel, flags)
                }
                ?: parcel.writeInt(0)
            parcel.writeParcelable(jurisdictionToSearch, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<AutocompleteByAddressArgs> {
                override fun createFromParcel(parcel: Parcel): AutocompleteByAddressArgs {
                    return AutocompleteByAddressArgs(parcel)
                }

                override fun newArray(size: Int): Array<AutocompleteByAddressArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * preselectedCity is passed to the base constructor, so reading preselectedAddress on this
     * type returns the same UserAddress as preselectedCity.
     */
    data class AutocompleteByCityArgs(
        val preselectedCity: UserAddress?,
        override val jurisdictionToSearch: Region?,
    ) : AutocompleteAddressArgs(preselectedCity) {

        /**
         * Uses the same layout as AutocompleteByAddressArgs, so either type could decode the
         * other's data. The concrete CREATOR the reader calls decides which type comes back.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else UserAddress.CREATOR.createFromParcel(parcel) },
            parcel.readParcelable<Region>(AutocompleteByCityArgs::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            preselectedCity
                ?.let { address ->
                    parcel.writeInt(1)
                    address.writeToParcel(parcel, flags)
                }
                ?: parcel.writeInt(0)
            parcel.writeParcelable(jurisdictionToSearch, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<AutocompleteByCityArgs> {
                override fun createFromParcel(parcel: Parcel): AutocompleteByCityArgs {
                    return AutocompleteByCityArgs(parcel)
                }

                override fun newArray(size: Int): Array<AutocompleteByCityArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

}
