/*
 * Packs an address into a Bundle as one Parcelable under a fixed key, and reads it back from a
 * Bundle written the same way.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.os.Bundle
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeAddressExtras(val street: String, val streetNumber: String, val postalCode: String, val city: String) : Parcelable {

    companion object {
        private const val key = "de.lanrovo.app.settings.change_address.address"

        fun from(bundle: Bundle): ChangeAddressExtras {
            // A bundle without this key makes the forced non-null throw.
            return bundle.getParcelable(key)!!
        }

        fun bundle(street: String, streetNumber: String, postalCode: String, city: String): Bundle {
            return ChangeAddressExtras(street, streetNumber, postalCode, city).bundle()
        }
    }

    fun bundle(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(key, this)
        return bundle
    }
}
