/*
 * Parcelable arguments for PIN entry; the only variant carries a registration id and the terms to
 * accept.
 */
package de.lanrovo.onboarding.v2.impl.pin.enterpin.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EnterPinArgs : Parcelable {
    @Parcelize
    data class EnterRegistrationPinArgs(val registrationId: String, val termsToAccept: List<String>) :
        EnterPinArgs()

}
