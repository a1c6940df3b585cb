/*
 * Describes the tax residency change a confirmation screen is confirming: an add, an edit or a
 * delete. Every variant carries the main residency, the affected residency and a blocked flag, and
 * some variants add data of their own.
 */
package de.lanrovo.tax.presentation.confirmation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.tax.presentation.add.AddTaxMode
import de.lanrovo.tax.presentation.information.AffectedTaxResidency
import kotlinx.parcelize.Parcelize

/**
 * The class is sealed, so a `when` over it can cover Add, Edit and Delete without an else branch.
 */
sealed class TaxChangeConfirmationType : Parcelable {
    abstract val affectedTaxResidency: AffectedTaxResidency
    abstract val mainTaxResidency: TaxResidency
    abstract val isBlocked: Boolean

    @Parcelize
    data class Add(
        override val mainTaxResidency: TaxResidency,
        override val affectedTaxResidency: AffectedTaxResidency,
        override val isBlocked: Boolean,
        val addTaxIDState: AddTaxMode,
    ) : TaxChangeConfirmationType()

    @Parcelize
    data class Edit(
        override val mainTaxResidency: TaxResidency,
        override val affectedTaxResidency: AffectedTaxResidency,
        override val isBlocked: Boolean,
        val oldTin: String?,
    ) : TaxChangeConfirmationType()

    /**
     * isBlocked defaults to false here, so callers building a Delete may leave it out.
     */
    @Parcelize
    data class Delete(
        override val mainTaxResidency: TaxResidency,
        override val affectedTaxResidency: AffectedTaxResidency,
        override val isBlocked: Boolean = false,
    ) : TaxChangeConfirmationType()
}
