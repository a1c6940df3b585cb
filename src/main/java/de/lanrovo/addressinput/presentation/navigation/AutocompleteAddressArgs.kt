package de.lanrovo.addressinput.presentation.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region

sealed class AutocompleteAddressArgs(
    open val preselectedAddress: UserAddress?,
) : Parcelable {

    /**
     * Null is allowed here; it is written and read back as null.
     */
    abstract val jurisdictionToSearch: Region?

    data class AutocompleteByAddressArgs(
        override val preselectedAddress: UserAddress?,
        override val jurisdictionToSearch: Region?,
    ) : AutocompleteAddressArgs(preselectedAddress) {

        // A leading int marks the address: 0 means null, any other value means UserAddress fields
        // follow inline. They carry no class name, so they are read directly through
        // UserAddress.CREATOR.
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else UserAddress.CREATOR.createFromParcel(parcel) },
            parcel.readParcelable<Region>(AutocompleteByAddressArgs::class.java.classLoader),
        )

        // Must mirror the constructor: the flag, then the address if present, then the region,
        // which may be null.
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
     * Passes preselectedCity up as preselectedAddress, so both properties hold the same value. The
     * parcel layout matches AutocompleteByAddressArgs, but each subclass keeps its own CREATOR.
     */
    data class AutocompleteByCityArgs(
        val preselectedCity: UserAddress?,
        override val jurisdictionToSearch: Region?,
    ) : AutocompleteAddressArgs(preselectedCity) {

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
