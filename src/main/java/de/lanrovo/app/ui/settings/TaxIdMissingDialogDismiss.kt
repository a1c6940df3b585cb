/*
 * A dialog callback that only dismisses the dialog passed to it.
 */
package de.lanrovo.app.ui.settings

import android.app.Dialog

private object TaxIdMissingDialogDismiss : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
