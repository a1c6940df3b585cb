/*
 * Callback for a derivatives entry in the instrument action sheet. It first closes that sheet,
 * then asks the fragment to show the product selection dialog for the given derivative types.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.InstrumentExchangeId

class InstrumentFragmentShowDerivativesProductSelectionAction(
    private val instrumentActionDialog: InstrumentActionBottomSheetDialogFragment,
    private val fragment: InstrumentFragment,
    instrumentExchangeId: InstrumentExchangeId,
    private val availableDerivativeTypes: List<DerivativeInfo.ProductGroupType>) : Function0<Unit> {
    override fun invoke() {
        // The sheet is dismissed before the fragment is asked to open the selection dialog.
        instrumentActionDialog.dismiss()
        fragment.showDerivativesProductSelectionDialog(availableDerivativeTypes)
    }

}
