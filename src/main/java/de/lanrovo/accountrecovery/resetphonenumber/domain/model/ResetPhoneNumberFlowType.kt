/*
 * Models two flow choices, RequirePuk and RequireReKyc, as parcelable singletons that can be
 * written into a Parcel.
 */
package de.lanrovo.accountrecovery.resetphonenumber.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over it is exhaustive with just these two branches.
 */
sealed class ResetPhoneNumberFlowType : Parcelable {
    @Parcelize
    data object RequirePuk : ResetPhoneNumberFlowType()

    @Parcelize
    data object RequireReKyc : ResetPhoneNumberFlowType()
}
