/*
 * Function object that dismisses whichever Dialog it is invoked with.
 */
package de.lanrovo.app.ui.instrument

import android.app.Dialog

internal object DismissOpenOrdersInfoDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
