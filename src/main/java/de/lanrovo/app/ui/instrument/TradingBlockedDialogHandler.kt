/*
 * On a consumed Unit signal, stores the dialog returned by the fragment's showTradingBlockedDialog
 * in infoDialog.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable

internal class TradingBlockedDialogHandler(private val fragment: InstrumentFragment) :
    (Consumable<Unit>) -> Unit {

    override fun invoke(consumable: Consumable<Unit>) {
        consumable.consume {
            fragment.infoDialog = fragment.showTradingBlockedDialog()
        }
    }
}
