/*
 * Parcelable account recovery outcome: either plain success or a required login, optionally
 * carrying a phone number.
 */
package de.lanrovo.accountrecovery.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AccountRecoveryResult: Parcelable {
    @Parcelize
    data object Success: AccountRecoveryResult()

    @Parcelize
    data class RequiresLogin(val phoneNumber: String? = null): AccountRecoveryResult()
}
