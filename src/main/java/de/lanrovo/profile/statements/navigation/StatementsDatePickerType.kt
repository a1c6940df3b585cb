/*
 * Sealed Parcelable hierarchy of statement date picker kinds, whose parcelized singleton objects
 * can travel as parcel arguments.
 */
package de.lanrovo.profile.statements.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface StatementsDatePickerType : Parcelable {
    /**
     * Sealed single-date layer, so a when over it needs exactly these two object cases.
     */
    sealed interface SingleDatePicker : StatementsDatePickerType {
        @Parcelize
        data object CryptoStatement : SingleDatePicker

        @Parcelize
        data object SecuritiesStatement : SingleDatePicker
    }
}
