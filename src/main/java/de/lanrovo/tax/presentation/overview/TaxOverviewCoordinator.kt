/*
 * Maps tax overview events onto navigation callbacks supplied by the flow node. It keeps no state
 * of its own: onSaveState returns the empty State object and onRestoreState ignores it. The
 * navigation state behind the callbacks is therefore all there is to restore.
 */
package de.lanrovo.tax.presentation.overview

import android.os.Parcelable
import de.lanrovo.coreandroid.navigation.coordinator.Coordinator
import de.lanrovo.navigation.core.impl.backstack.operations.Direction
import kotlinx.parcelize.Parcelize

/**
 * The tax overview's navigation: the main screen, an exemption order's amount, its validity and
 * its submission; a tax id is added first when the main tax residency has none.
 */
internal class TaxOverviewCoordinator(
    private val navigateBack: () -> Unit,
    private val navigateTo: (TaxOverviewFlowNode.Target) -> Unit,
    private val replace: (TaxOverviewFlowNode.Target) -> Unit,
    private val navigateBackToRoot: () -> Unit,
    private val jumpToRoot: (Direction) -> Unit,
) : Coordinator {

    @Parcelize
    object State : Parcelable

    override fun start() {}

    override fun onEvent(event: Any) {
        // AddTaxDone, and any event outside TaxOverviewEvent's cases, falls through without
        // navigating. StartExemptionOrder uses replace when its replace flag is set and navigateTo
        // otherwise.
        when (event) {
            TaxOverviewEvent.Back -> navigateBack()
            TaxOverviewEvent.Close -> navigateBackToRoot()
            is TaxOverviewEvent.AddTaxId -> navigateTo(TaxOverviewFlowNode.Target.AddTaxIDScreen(event.region, event.mainTaxResidency))
            TaxOverviewEvent.AddTaxDone -> Unit
            is TaxOverviewEvent.StartExemptionOrder -> TaxOverviewFlowNode.Target.ExemptionOrderScreen(event.args)
                .let { if (event.replace) replace(it) else navigateTo(it) }
            is TaxOverviewEvent.ExemptionOrderAmountEntered -> navigateTo(TaxOverviewFlowNode.Target.ExemptionOrderValidationScreen(event.args))
            is TaxOverviewEvent.ExemptionOrderValidUntilSelected -> navigateTo(TaxOverviewFlowNode.Target.ExemptionOrderSubmitScreen(event.args))
            // Submission jumps to the root with a pop direction instead of stepping back one
            // screen at a time.
            TaxOverviewEvent.ExemptionOrderSubmitted -> jumpToRoot(Direction.PopDirection)
        }
    }

    override fun onSaveState(): Parcelable = State

    override fun onRestoreState(savedState: Parcelable) {}
}
