/*
 * Function object that dismisses whatever Dialog it is handed, returning nothing.
 */
package de.lanrovo.app.ui.lockscreen

import android.app.Dialog

internal object DismissDialog : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}
