/*
 * Closes the trading-blocked dialog it is given, with no other effect.
 */
package de.lanrovo.app.ui.instrument

import android.app.Dialog

object InstrumentFragmentDismissTradingBlockedDialog : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
