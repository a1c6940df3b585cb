/*
 * Closes the savings-plan dialog it is given and does nothing else.
 */
package de.lanrovo.app.ui.instrument

import android.app.Dialog

object InstrumentFragmentDismissSavingsPlanDialog : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
