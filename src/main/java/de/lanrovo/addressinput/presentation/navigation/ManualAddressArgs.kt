package de.lanrovo.addressinput.presentation.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress

/**
 * Each subtype has its own CREATOR and byte layout, so a parcel can only be read back with the
 * CREATOR of the subtype that wrote it.
 */
sealed interface ManualAddressArgs : Parcelable {

    data class ManualAddressInput(
        val currentAddress: UserAddress?
    ) : ManualAddressArgs {

        /**
         * Flag 0 restores a null address; any other value means UserAddress fields follow. Keep
         * this order in step with writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it == 0) null else UserAddress.CREATOR.createFromParcel(parcel)
            }
        )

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
         * There is no presence flag because initialAddress is non-null, so the address fields
         * start at the current parcel position.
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
         * Throws if the string read back is null; writeToParcel only writes the non-null id.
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

    /**
     * Writes a placeholder int 1 that createFromParcel reads and discards, keeping reads and
     * writes balanced. Reading always returns this same object.
     */
    data object NoInitialAddressInput : ManualAddressArgs {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<NoInitialAddressInput> {
            override fun createFromParcel(parcel: Parcel): NoInitialAddressInput {
                parcel.readInt()
                return NoInitialAddressInput
            }

            override fun newArray(size: Int): Array<NoInitialAddressInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
