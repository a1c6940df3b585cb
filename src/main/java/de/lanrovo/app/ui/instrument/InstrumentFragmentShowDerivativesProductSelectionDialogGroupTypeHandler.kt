/*
 * Handles a product group picked in the derivative product type sheet. It closes that sheet, then
 * opens the derivatives for the fragment's instrument in that group.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.app.ui.derivativesearch.DerivativeProductTypeBottomSheetDialogFragment
import de.lanrovo.domain.model.instrument.DerivativeInfo

class InstrumentFragmentShowDerivativesProductSelectionDialogGroupTypeHandler(
    private val productTypeDialog: DerivativeProductTypeBottomSheetDialogFragment,
    private val fragment: InstrumentFragment
) : Function1<DerivativeInfo.ProductGroupType, Unit> {
    override fun invoke(productGroupType: DerivativeInfo.ProductGroupType) {
        productTypeDialog.dismiss()
        // The instrument id is read from the fragment's arguments each time this runs, not
        // captured when the handler is built.
        fragment.showDerivativesFor(fragment.getInstrumentIdFromArguments(), productGroupType)
    }

}
