/*
 * Callback for the price alarm entry in the instrument action sheet. It closes that sheet, then
 * has the fragment show the price alarm dialog for the stored instrument and exchange pair.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.InstrumentExchangeId

class InstrumentFragmentShowPriceAlarmAction(
    private val instrumentActionDialog: InstrumentActionBottomSheetDialogFragment,
    private val fragment: InstrumentFragment,
    private val instrumentExchangeId: InstrumentExchangeId,
    private val availableDerivativeTypes: List<DerivativeInfo.ProductGroupType>) : Function0<Unit> {
    override fun invoke() {
        instrumentActionDialog.dismiss()
        fragment.showPriceAlarmDialog(instrumentExchangeId)
    }

}
