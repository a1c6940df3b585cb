/*
 * Lists the starting inputs for manual birthplace entry: a birthplace id, an already filled
 * UserAddress, no birthplace at all, or manual input.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual

import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import kotlinx.parcelize.Parcelize

/**
 * Sealed and Parcelable, so any case fits in a Bundle, and an exhaustive when over it must handle
 * all four cases.
 */
sealed interface ManualBirthplaceAddressArgs : Parcelable {
    @Parcelize
    data class InitialBirthplaceIdInput(val initialBirthplaceId: String) :
        ManualBirthplaceAddressArgs

    @Parcelize
    data class InitialBirthplaceInput(val initialBirthplace: UserAddress) :
        ManualBirthplaceAddressArgs

    @Parcelize
    data object NoInitialBirthplaceInput : ManualBirthplaceAddressArgs

    @Parcelize
    data object ManualBirthplaceInput : ManualBirthplaceAddressArgs
}
