package de.lanrovo.app.ui.settings

import android.app.Dialog

/**
 * A dialog callback that only dismisses the dialog it is given.
 */
private object AddressChangeNotPossibleDismiss : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
