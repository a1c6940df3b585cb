/*
 * Builds the tax overview list with Epoxy from one UI model: an updates row, the exemption section
 * and the offsets section, separated by two dividers. Setting item rebuilds the list, and the
 * click listener is passed to both sections.
 */
package de.lanrovo.app.ui.settings.taxoverview.view

import androidx.annotation.StringRes
import androidx.annotation.UiThread
import de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModelContract
import javax.inject.Inject

class TaxOverviewController @Inject constructor() : TREpoxyController() {
    /**
     * Assigning a new model, including null, schedules a rebuild, so this must happen on the UI
     * thread.
     */
    var item: TaxOverviewViewModelContract.TaxInformationUiModel? = null
        @UiThread
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Changing this listener alone does not trigger a rebuild, so set it before item so the built
     * models carry it.
     */
    var onLearnMoreClickListener: OnLearnMoreClickListener? = null

    @UiThread
    override fun buildModels() {
        // Without an item, no models are added and the list stays empty.
        val item = item ?: return
        TaxOverviewUpdatesEpoxyModel_()
            .id("updates")
            .lastUpdatedTime(item.lastUpdatedDateTime).addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("updatesDivider").addTo(this)

        TaxOverviewExemptionEpoxyModel_()
            .id("exemption")
            .appliedExemption(item.appliedExemptionOrder)
            .usedExemption(item.usedExemptionOrder)
            .remainingExemption(item.remainingExemptionOrder)
            .remainingPercentageBarValue(item.remainingExemptionPercentageBarValue)
            .remainingPercentage(item.remainingExemptionPercentageText)
            .exemptionFullyUsed(item.allTaxExemptionUsed)
            .remainingExemptionBarDescription(item.remainingExceptionBarDescription)
            .onLearnMoreClickListener(onLearnMoreClickListener)
            .exemptionYear(item.exemptionYear)
            .addTo(this)

        DefaultDividerWithoutMarginModel_()
            .id("taxOverviewExemptionDivider").addTo(this)

        TaxOverviewOffsetsEpoxyModel_()
            .id("offsets")
            .offsetStocks(item.offsetStocks)
            .offsetsOthers(item.offsetOthers)
            .offsetsWithHoldingTax(item.offsetsWithHolding)
            .onLearnMoreClickListener(onLearnMoreClickListener)
            .addTo(this)
    }

    interface OnLearnMoreClickListener {
        /**
         * Receives the string resource id of the link to open, not the URL itself.
         */
        fun onClicked(@StringRes urlRes: Int)
    }
}
