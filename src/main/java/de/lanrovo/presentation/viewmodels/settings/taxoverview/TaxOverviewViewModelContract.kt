/*
 * Declares what the tax overview view-model exposes: one Output with three observable streams (the
 * overview model, a loading flag and errors), plus the display-ready model the mapper in this
 * package fills with formatted strings, a resource id and a bar value.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.Text
import io.reactivex.rxjava3.core.Observable

interface TaxOverviewViewModelContract {

    val output: Output

    /**
     * Most fields are already formatted for display, so the view only binds them.
     * remainingExceptionBarDescription holds a string resource id, and
     * remainingExemptionPercentageBarValue is a raw number for the bar.
     */
    data class TaxInformationUiModel(
        val usedExemptionOrder: String,
        val remainingExemptionOrder: String,
        val appliedExemptionOrder: Text,
        val remainingExceptionBarDescription: Int,
        val remainingExemptionPercentageBarValue: Double,
        val remainingExemptionPercentageText: String,
        val offsetStocks: String,
        val offsetOthers: String,
        val offsetsWithHolding: String,
        val allTaxExemptionUsed: Boolean,
        val lastUpdatedDateTime: String,
        val exemptionYear: String
    )

    interface Output {
        fun taxOverview(): Observable<TaxInformationUiModel>
        fun requestInProgress(): Observable<Boolean>
        fun error(): Observable<Consumable<ErrorDialogType>>
    }
}
