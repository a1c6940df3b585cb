/*
 * Defines a closed set of navigation events; since every case is Parcelable, an event can be
 * written into a Bundle. Only the PUK and KYC cases carry argument objects.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.delegate

import android.os.Parcelable
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSmsArgs
import kotlinx.parcelize.Parcelize

sealed interface ResetPinNavigationEvent : Parcelable {

    /**
     * A data object has no fields, so every instance compares equal.
     */
    @Parcelize
    data object OpenEmailFlow : ResetPinNavigationEvent

    @Parcelize
    data class OpenPukFlow(val args: ResetPinSmsArgs) : ResetPinNavigationEvent

    @Parcelize
    data class OpenKycFlow(val args: ResetPinKycArgs) : ResetPinNavigationEvent
}
