/*
 * Parcelable bank account details; only the BIC may be null.
 */
package de.lanrovo.profile.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IbanInfo(
    val iban: String,
    val bic: String?,
    val bankName: String
) : Parcelable
