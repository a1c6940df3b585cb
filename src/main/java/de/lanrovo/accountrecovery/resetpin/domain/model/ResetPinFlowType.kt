/*
 * Parcelable singletons naming which check, re-KYC, security question or PUK, a PIN reset
 * requires.
 */
package de.lanrovo.accountrecovery.resetpin.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ResetPinFlowType : Parcelable {
    @Parcelize
    data object RequireReKyc : ResetPinFlowType()

    @Parcelize
    data object RequireSecurityQuestion : ResetPinFlowType()

    @Parcelize
    data object RequirePuk : ResetPinFlowType()
}
