/*
 * On a consumed Unit signal, builds the open-orders info dialog from the fragment's activity and
 * assigns it to infoDialog.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable

internal class OpenOrdersInfoDialogHandler(private val fragment: InstrumentFragment) :
    (Consumable<Unit>) -> Unit {

    override fun invoke(consumable: Consumable<Unit>) {
        consumable.consume {
            fragment.infoDialog = with(fragment) { requireActivity().createOpenOrdersInfoDialog() }
        }
    }
}
