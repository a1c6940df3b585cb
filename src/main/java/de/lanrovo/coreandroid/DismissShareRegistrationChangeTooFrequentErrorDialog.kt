/*
 * Function object that dismisses the dialog handed to it.
 */
package de.lanrovo.coreandroid

import android.app.Dialog

private object DismissShareRegistrationChangeTooFrequentErrorDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
