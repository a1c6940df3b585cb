package de.lanrovo.tax.presentation.overview

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.navigation.node.result.NodeResultListener
import de.lanrovo.tax.presentation.overview.create.CreateTaxExemptionOrderArgs
import de.lanrovo.tax.presentation.overview.submit.TaxExemptionOrderSubmitArgs
import de.lanrovo.tax.presentation.overview.validuntill.TaxExemptionOrderValidationArgs

/**
 * What the tax overview's screens ask its coordinator to do.
 */
sealed class TaxOverviewEvent {
    data object Back : TaxOverviewEvent()

    data object Close : TaxOverviewEvent()

    /** The main tax residency needs a tax id before an exemption order can be given. */
    data class AddTaxId(val region: Region, val mainTaxResidency: TaxResidency) : TaxOverviewEvent()

    /** The tax id was added; the exemption order follows in its place. */
    data object AddTaxDone : TaxOverviewEvent()

    data class StartExemptionOrder(val args: CreateTaxExemptionOrderArgs, val replace: Boolean) : TaxOverviewEvent()

    data class ExemptionOrderAmountEntered(val args: TaxExemptionOrderValidationArgs) : TaxOverviewEvent()

    data class ExemptionOrderValidUntilSelected(val args: TaxExemptionOrderSubmitArgs) : TaxOverviewEvent()

    data object ExemptionOrderSubmitted : TaxOverviewEvent()
}

/**
 * The results the tax overview's main screen reads: a submitted exemption order.
 */
enum class TaxOverviewResults : NodeResultListener<Unit> {
    SUBMIT_RESULT,
}
