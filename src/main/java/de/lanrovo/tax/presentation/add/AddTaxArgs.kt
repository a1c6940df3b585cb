/*
 * Parcelable arguments for adding a tax entry, split into editing an existing tin and adding a new
 * one. Both variants share region, back-button visibility and the main tax residency, so callers
 * can read these without checking the subtype.
 */
package de.lanrovo.tax.presentation.add

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import kotlinx.parcelize.Parcelize

sealed class AddTaxArgs : Parcelable {
    abstract val region: Region
    abstract val showBackButton: Boolean
    abstract val mainTaxResidency: TaxResidency

    @Parcelize
    data class Edit(
        override val region: Region,
        override val showBackButton: Boolean,
        override val mainTaxResidency: TaxResidency,
        val oldTin: String?,
    ) : AddTaxArgs()

    @Parcelize
    data class Add(
        override val region: Region,
        override val showBackButton: Boolean,
        val addTaxIDState: AddTaxMode,
        override val mainTaxResidency: TaxResidency,
    ) : AddTaxArgs()
}
