/*
 * Parcelable singleton options for how long a tax exemption order stays valid; each option is an
 * object, so values compare by identity.
 */
package de.lanrovo.tax.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TaxExemptionOrderValidUntil : Parcelable {
    @Parcelize
    object EndOfYear : TaxExemptionOrderValidUntil()

    @Parcelize
    object GiveAnotherOrder : TaxExemptionOrderValidUntil()
}
